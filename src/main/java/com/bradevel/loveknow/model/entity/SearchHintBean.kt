/*
 * Maps a Gson search-hint record and makes it Parcelable. Every field is nullable. Strings go
 * straight through writeString. Each Int? is written as a presence marker and then its value, so a
 * null can be told apart from a real number. The Parcel constructor reads the fields back in the
 * same order they are written: beginTime, endTime, gander, id, keyword, location, outsideKeyword,
 * remark, sort.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * EditText hint
 **/
data class SearchHintBean(
	@SerializedName("begin_time")
	val beginTime: String?,
	@SerializedName("end_time")
	val endTime: String?,
	@SerializedName("gander")
	val gander: Int?,
	@SerializedName("id")
	val id: Int?,
	@SerializedName("keyword")
	val keyword: String?,
	@SerializedName("location")
	val location: Int?,
	@SerializedName("outside_keyword")
	val outsideKeyword: String?,
	@SerializedName("remark")
	val remark: String?,
	@SerializedName("sort")
	val sort: Int?
):Parcelable {
	// Nullable ints are preceded by a 0/1 presence marker
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	/**
	 * Example: gander null and id 5 write 0, then 1, 5. The reader therefore takes one int for
	 * gander and two for id; swapping any two fields here would misalign every later read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(beginTime)
		parcel.writeString(endTime)
		// writeInt cannot take null, so the marker is what lets a null value survive the round
		// trip.
		if (gander == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(gander)
		}
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(keyword)
		if (location == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(location)
		}
		parcel.writeString(outsideKeyword)
		parcel.writeString(remark)
		if (sort == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sort)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * SearchHintListBean also calls this CREATOR to rebuild each element of its list.
	 */
	companion object CREATOR : Parcelable.Creator<SearchHintBean> {
		override fun createFromParcel(parcel: Parcel): SearchHintBean {
			return SearchHintBean(parcel)
		}

		override fun newArray(size: Int): Array<SearchHintBean?> {
			return arrayOfNulls(size)
		}
	}


}
