/*
 * Describes one VIP purchase package. Gson fills it from JSON with snake_case keys, and it
 * implements Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. Each Int? is stored as a 0/1
 * presence flag, followed by the value only when the flag is 1.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON stays null, and callers must handle
 * null on every field.
 */
data class Vip(
    @SerializedName("describe")
    val describe: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("iap_id")
    val iapId: String?,
    @SerializedName("is_main")
    val isMain: Int?,
    @SerializedName("original_price")
    val originalPrice: String?,
    @SerializedName("package_id")
    val packageId: Int?,
    @SerializedName("rec_text")
    val recText: String?,
    @SerializedName("avg_price")
    val avgPrice: String?,
    @SerializedName("is_subscribe")
    val subscribeType: Int?,
    @SerializedName("avg_txt")
    val avgTxt: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("show_name")
    val showName: String?,
    @SerializedName("subscription")
    val subscription: String?, // 订阅信息
    @SerializedName("outer_cover_url")
    val outerCoverUrl: String?,
    @SerializedName("is_recommend_activity")
    val activityRecommend: Int?,
    @SerializedName("recommend_activity_desc")
    val activityDesc: String?,
    @SerializedName("diff_price")
    val diffPrice: String?,
    @SerializedName("tag_name")
    val tagName: String?

) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them. For each Int?, a flag of 0
     * means null and no value follows. For example, a duration of 30 is written as 1, 30 and read
     * back as 30, while a null duration is written as 0 alone. Adding or reordering a field means
     * changing both methods at the same position, or every later field will be read misaligned.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns 0 because the parcel holds no file descriptors, only strings and ints.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(describe)
        // Writes the presence flag before the value, because the constructor reads the flag to
        // decide whether another int follows.
        parcel.writeInt(if (duration == null) 0 else 1)
        duration?.let { parcel.writeInt(it) }
        parcel.writeString(iapId)
        parcel.writeInt(if (isMain == null) 0 else 1)
        isMain?.let { parcel.writeInt(it) }
        parcel.writeString(originalPrice)
        parcel.writeInt(if (packageId == null) 0 else 1)
        packageId?.let { parcel.writeInt(it) }
        parcel.writeString(recText)
        parcel.writeString(avgPrice)
        parcel.writeInt(if (subscribeType == null) 0 else 1)
        subscribeType?.let { parcel.writeInt(it) }
        parcel.writeString(avgTxt)
        parcel.writeString(price)
        parcel.writeString(showName)
        parcel.writeString(subscription)
        parcel.writeString(outerCoverUrl)
        parcel.writeInt(if (activityRecommend == null) 0 else 1)
        activityRecommend?.let { parcel.writeInt(it) }
        parcel.writeString(activityDesc)
        parcel.writeString(diffPrice)
        parcel.writeString(tagName)
    }

    /**
     * The companion object is named CREATOR because Android's Parcelable machinery looks up a
     * static field with that name to rebuild Vip instances.
     */
    companion object CREATOR : Parcelable.Creator<Vip> {
        override fun createFromParcel(parcel: Parcel): Vip {
            return Vip(parcel)
        }

        override fun newArray(size: Int): Array<Vip?> {
            return arrayOfNulls(size)
        }
    }

}
