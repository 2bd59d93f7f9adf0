/*
 * Maps the JSON object whose keys are "1" to "4" onto four agreement configs and parcels them. The
 * four ProtocolConfigData children are non-null, so each writes itself back to back with no
 * presence flags, and they are read in that same order through the creator that parcelableCreator
 * finds for ProtocolConfigData.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ProtocolConfigBean(
    @SerializedName("1")
    val privacyAgreement: ProtocolConfigData,
    @SerializedName("2")
    val userAgreement: ProtocolConfigData,
    @SerializedName("3")
    val vipAgreement: ProtocolConfigData,
    @SerializedName("4")
    val logoutAgreement: ProtocolConfigData
) : Parcelable {
    /**
     * Swapping any two reads would hand one agreement's data to another without error, since all
     * four share one type.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<ProtocolConfigData>().createFromParcel(parcel),
        parcelableCreator<ProtocolConfigData>().createFromParcel(parcel),
        parcelableCreator<ProtocolConfigData>().createFromParcel(parcel),
        parcelableCreator<ProtocolConfigData>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        privacyAgreement.writeToParcel(parcel, flags)
        userAgreement.writeToParcel(parcel, flags)
        vipAgreement.writeToParcel(parcel, flags)
        logoutAgreement.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProtocolConfigBean> {
        override fun createFromParcel(parcel: Parcel): ProtocolConfigBean {
            return ProtocolConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<ProtocolConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
