/*
 * Holds a login response that Gson fills using the SerializedName keys, and lets it travel through
 * an Android Parcel. writeToParcel and Creator.createFromParcel must use the same field order.
 * Strings go in directly. Nullable fields are preceded by an int presence flag, where 0 means
 * null. Reordering one side without the other shifts every later read.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserBean(
                    @SerializedName("access_token")
                    val accessToken: String?,
                    @SerializedName("account")
                    var accountBean: AccountBean?,
                    @SerializedName("expired_at")
                    val expiredAt: String?,
                    @SerializedName("fucking")
                    val fucking: Boolean?,
                    @SerializedName("recently_register")
                    val recentlyRegister: Boolean?,
                    @SerializedName("token_type")
                    val tokenType: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBean> = Creator()
    }

    class Creator : Parcelable.Creator<UserBean> {

        override fun createFromParcel(source: Parcel): UserBean {
            return UserBean(
                    source.readString(),
                    if (source.readInt() == 0) null else {
                        AccountBean.CREATOR.createFromParcel(source)
                    },
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString())
        }

        override fun newArray(size: Int): Array<UserBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(accessToken)
        // The presence flag is written before the nested account fields, matching the read in
        // createFromParcel.
        if (accountBean != null) {
            dest?.writeInt(1)
            accountBean?.writeToParcel(dest, flags)
        } else {
            dest?.writeInt(0)
        }
        dest?.writeString(expiredAt)
        if (fucking != null) {
            dest?.writeInt(1)
            dest?.writeInt(if (fucking) 1 else 0)
        } else {
            dest?.writeInt(0)
        }
        if (recentlyRegister != null) {
            dest?.writeInt(1)
            dest?.writeInt(if (recentlyRegister) 1 else 0)
        } else {
            dest?.writeInt(0)
        }
        dest?.writeString(tokenType)
    }
}
