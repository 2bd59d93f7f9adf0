/*
 * Carries the home index payload, which Gson fills from the SerializedName keys, and passes it
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order with the same encoding. Each nullable field is preceded by a
 * 0 or 1 presence flag, and each list adds its size followed by its elements, which write
 * themselves. Adding or reordering a field means changing both methods in step.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IndexBean(
    @SerializedName("adBannerList") val adBannerList: List<AdBannerBean>?,//广告列表
    @SerializedName("categoryList") val categoryList: List<Category>?,//分类列表
    @SerializedName("homePopupList") val homePopupData: HomePopupData?,
    @SerializedName("isIndulgenceStatus") val isIndulgenceStatus: Boolean = false,
    @SerializedName("userActivityPkg") val userActivityPkg: DiscountBean?,
    @SerializedName("unpaidOrder") val unpaidOrder: UnpaidOrder?,//未支付订单
    @SerializedName("dictData") val dictData: List<DictData>?//字典数据
) : Parcelable {
    // Other form of isIndulgenceStatus, for callers that use it.
    val indulgenceStatus: Boolean
        /**
         * The JVM getter for this property is named indulgenceStatusValue instead of
         * getIndulgenceStatus.
         */
        @JvmName("indulgenceStatusValue") get() = isIndulgenceStatus

    /**
     * The companion is named CREATOR so that Java sees the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<IndexBean> {
        override fun createFromParcel(parcel: Parcel): IndexBean {
            return IndexBean(
                if (parcel.readInt() == 0) null else parcel.run {
                    val arrayList = arrayListOf<AdBannerBean>()
                    repeat(readInt()) { _ ->
                        arrayList.add(AdBannerBean.CREATOR.createFromParcel(parcel))
                    }
                    arrayList
                },
                if (parcel.readInt() == 0) null else parcel.run {
                    val arrayList = arrayListOf<Category>()
                    repeat(readInt()) { _ ->
                        arrayList.add(Category.CREATOR.createFromParcel(parcel))
                    }
                    arrayList
                },
                if (parcel.readInt() == 0) null else HomePopupData.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else DiscountBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UnpaidOrder.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.run {
                    val arrayList = arrayListOf<DictData>()
                    repeat(readInt()) { _ ->
                        arrayList.add(DictData.CREATOR.createFromParcel(parcel))
                    }
                    arrayList
                }
            )
        }

        override fun newArray(size: Int): Array<IndexBean?> {
            // The array holds nulls until the platform fills it.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. A list of three writes 1, 3 and then three element records.
        if (adBannerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adBannerList.size)
            adBannerList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        if (categoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryList.size)
            categoryList.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        if (homePopupData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homePopupData.writeToParcel(parcel, flags)
        }
        // Written as 1 or 0 to match the readInt check in createFromParcel.
        parcel.writeInt(if (isIndulgenceStatus) 1 else 0)
        if (userActivityPkg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userActivityPkg.writeToParcel(parcel, flags)
        }
        if (unpaidOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            unpaidOrder.writeToParcel(parcel, flags)
        }
        // dictData is written last, so it must also be read last.
        if (dictData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dictData.size)
            dictData.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
