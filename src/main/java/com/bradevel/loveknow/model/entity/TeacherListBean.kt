/*
 * Carries a list of teachers that Gson maps from the "data" key, and flattens it into a Parcel so
 * it can pass between Android components. writeToParcel and createFromParcel must keep the same
 * field order.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeacherListBean(
        @SerializedName("data") var listData: ArrayList<TeacherBean>? = ArrayList()): Parcelable {

    /**
     * The layout is a presence flag (0 means null), then the size, then each bean in turn. For
     * example, two teachers are written as 1, 2, bean, bean.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (listData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listData!!.size)
            for (teacherBean in listData!!) {
                teacherBean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeacherListBean> {
        override fun createFromParcel(parcel: Parcel): TeacherListBean {
            val list: ArrayList<TeacherBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                // Reads exactly count beans, in order. A bean that comes back null throws here
                // because of the !!.
                val byteZ = ArrayList<TeacherBean>(count).apply {
                    for (index in 0 until count) {
                        add(TeacherBean.createFromParcel(parcel)!!)

                    }
                }
                byteZ
            }

            return TeacherListBean(
                    list)
        }

        override fun newArray(size: Int): Array<TeacherListBean?> {
            return arrayOfNulls(size)
        }


    }

}
