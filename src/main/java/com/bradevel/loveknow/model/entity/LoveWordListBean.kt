/*
 * Wraps the list under the JSON "data" key. It parcels the list as an element count followed by
 * each LoveWordBean in sequence, which createFromParcel reads back through LoveWordBean.CREATOR.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoveWordListBean(
    @SerializedName("data")
    val data: List<LoveWordBean>
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // data is non-null, so no marker comes before the count; three items write 3, then three
        // bean payloads.
        parcel.writeInt(data.size)
        for (bean in data) {
            bean.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoveWordListBean> {
        override fun createFromParcel(parcel: Parcel): LoveWordListBean {
            val size = parcel.readInt()
            val list = ArrayList<LoveWordBean>(size)
            repeat(size) {
                // Each call consumes one whole bean, so the loop leaves the parcel positioned just
                // after the last element.
                list.add(LoveWordBean.CREATOR.createFromParcel(parcel))
            }
            return LoveWordListBean(list)
        }

        override fun newArray(size: Int): Array<LoveWordListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoveWordListBean> = Creator()
    }
}
