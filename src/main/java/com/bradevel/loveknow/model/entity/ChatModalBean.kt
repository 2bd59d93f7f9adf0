/*
 * Holds one record that Gson fills from JSON and that can be passed as a Parcelable.
 * createFromParcel reads fields in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both. Nullable gender and isHot travel as a 0/1 flag plus the
 * value.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * create_time and user_id carry no SerializedName, so Gson matches them by these field names.
 * Their defaults apply only when a Kotlin caller omits them.
 */
data class ChatModalBean(
    @SerializedName("admin_name")
    var adminName: String? = "",
    @SerializedName("emoticons")
    var emoticons: String? = "",
    @SerializedName("gender")
    var gender: Int? = 0,
    @SerializedName("id")
    var id: Int,
    @SerializedName("isHot")
    var isHot: Int? = 0,
    @SerializedName("label")
    var label: String? = "",
    var create_time : Long = System.currentTimeMillis(),
    var user_id : Int = -1
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChatModalBean> = object : Parcelable.Creator<ChatModalBean> {
      // Every value is passed straight to the constructor, so a parcelled create_time survives
      // instead of being reset to the current time.
      override fun createFromParcel(source: Parcel): ChatModalBean {
        // Nullable values are stored as a presence flag followed by the value
        return ChatModalBean(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readLong(),
            source.readInt()
        )
      }

      override fun newArray(size: Int): Array<ChatModalBean?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(adminName)
    dest.writeString(emoticons)
    gender.let{
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }
    dest.writeInt(id)
    isHot.let{
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }
    dest.writeString(label)
    dest.writeLong(create_time)
    dest.writeInt(user_id)
  }

}
