/*
 * Carries a set of nullable string and integer fields that Gson fills from JSON using the
 * SerializedName keys, and that Android can pass between components as a Parcelable. writeToParcel
 * flattens the fields in constructor order, and CREATOR.createFromParcel rebuilds the object by
 * reading them back in that same order. The three nullable Int fields are stored as a presence
 * flag followed by the value, so null survives the round trip.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscountBean(
    @SerializedName("activity_end_at")
    var activityEndAt: String? = "",
    @SerializedName("apple_iap_id")
    var appleIapId: String? = "",
    @SerializedName("avg_price")
    var avgPrice: String? = "",
    @SerializedName("avg_txt")
    var avgTxt: String? = "",
    @SerializedName("describe")
    var describe: String? = "",
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("activity_type")
    var activityType: Int? = 0,
    @SerializedName("is_subscribe")
    var isSubscribe: Int? = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("original_price")
    var originalPrice: String? = "",
    @SerializedName("price")
    var price: String? = "",
    @SerializedName("rec_text")
    var recText: String? = "",
    @SerializedName("show_name")
    var showName: String? = "",
    @SerializedName("subscribe_price")
    var subscribePrice: String? = "",
    @SerializedName("subscription")
    var subscription: String? = "",
    @SerializedName("tag_name")
    var tagName: String? = "",
    @SerializedName("user_vip_expired_at")
    var userVipExpiredAt: String? = "",
    @SerializedName("user_vip_expired_tips")
    var userVipExpiredTips: String? = ""
) : Parcelable {
    /**
     * Fields are written in constructor order because createFromParcel reads them back by
     * position, so any reorder, addition or removal here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(activityEndAt)
            writeString(appleIapId)
            writeString(avgPrice)
            writeString(avgTxt)
            writeString(describe)
            // Each nullable Int is written as a 0/1 flag before its value: id = 7 writes 1 then 7,
            // while id = null writes only 0.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id!!)
            }
            if (activityType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(activityType!!)
            }
            if (isSubscribe == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isSubscribe!!)
            }
            writeString(name)
            writeString(originalPrice)
            writeString(price)
            writeString(recText)
            writeString(showName)
            writeString(subscribePrice)
            writeString(subscription)
            writeString(tagName)
            writeString(userVipExpiredAt)
            writeString(userVipExpiredTips)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR because Android looks up that field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<DiscountBean> {
        override fun createFromParcel(parcel: Parcel): DiscountBean {
            return parcel.run {
                // Kotlin evaluates the arguments left to right, so the reads match the write
                // order. For each Int, reading 0 gives null; otherwise the next readInt is the
                // value.
                DiscountBean(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<DiscountBean?> {
            return arrayOfNulls(size)
        }
    }
}
