/*
 * Holds an itemType, an optional id, text content and two optional ints, filled by Gson from the
 * JSON keys shown and passed between Android components as a Parcelable. itemType satisfies
 * MultiItemEntity so a multi-type list adapter can pick a layout per entry. writeToParcel and
 * CREATOR must stay in lockstep: every field is written and read in the same order, and each
 * nullable Int goes out as a flag followed by the value only when present.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class ChatBean(
    override val itemType: Int,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("gander")
    val gander: Int?,
    @SerializedName("sort")
    val sort: Int?
) : MultiItemEntity, Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChatBean> = object : Parcelable.Creator<ChatBean> {
      override fun createFromParcel(source: Parcel): ChatBean {
        // Nullable values are stored as a presence flag followed by the value
        return ChatBean(
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt()
        )
      }

      override fun newArray(size: Int): Array<ChatBean?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(itemType)
    // An id of 5 writes 1 then 5, while a null id writes only 0, which createFromParcel reads back
    // as null.
    id.let{
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }
    dest.writeString(content)
    gander.let{
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }
    sort.let{
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }
  }

}
