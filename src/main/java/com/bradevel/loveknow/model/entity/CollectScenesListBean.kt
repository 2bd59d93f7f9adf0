/*
 * Holds one page of Category items parsed by Gson, along with the page number, first-page URL, to
 * and total, and can be passed as a Parcelable. writeToParcel and createFromParcel share one
 * layout: nullable ints go out as a 0/1 flag plus the value, and the list goes out as a flag, its
 * size, then each Category's own parcel data.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CollectScenesListBean(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("data")
    val data: List<Category>?,
    @SerializedName("first_page_url")
    val firstPageUrl: String?,
    @SerializedName("to")
    val to: Int?,
    @SerializedName("total")
    val total: Int?
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CollectScenesListBean> =
        object : Parcelable.Creator<CollectScenesListBean> {
          override fun createFromParcel(source: Parcel): CollectScenesListBean {
            // Nullable values are stored as a presence flag followed by the value
            return CollectScenesListBean(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) {
                  null
                } else {
                  val size = source.readInt()
                  ArrayList<Category>(size).apply {
                    repeat(size) {
                      // Relies on Category.CREATOR consuming exactly what Category.writeToParcel
                      // produced, or every later field would be read from the wrong offset.
                      add(Category.CREATOR.createFromParcel(source))
                    }
                  }
                },
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
          }

          override fun newArray(size: Int): Array<CollectScenesListBean?> {
            return arrayOfNulls(size)
          }
        }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    currentPage.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }

    // Two categories write 1, 2, then both items. An empty list writes 1, 0 and comes back as an
    // empty list, while null writes only 0 and comes back null.
    if (data == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      data.size.let {
        dest.writeInt(it)
        data.forEach{
          it.writeToParcel(dest,flags)
        }
      }
    }

    dest.writeString(firstPageUrl)
    to.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }
    total.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it)
      }
    }
  }
  

}
