/*
 * Converts a page of BlackWordItem entries, whose list comes from the JSON key "response", into a
 * Parcel and back. writeToParcel and CREATOR.createFromParcel walk the same field sequence of
 * currentPage, data, minPrice, from and total. List items are handed to BlackWordItem's own write
 * and create methods.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BlackWordBean(
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("response")
    val data: List<BlackWordItem>?,
    @SerializedName("minPrice")
    val minPrice: String?,
    @SerializedName("from")
    val from: Int?,
    @SerializedName("total")
    val total: Int?
) : Parcelable {
    // Nullable values are preceded by a presence flag: 0 = null, 1 = value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Unlike ArticleListBean, currentPage is nullable here, so it gets a flag too; a null page
        // writes just 0.
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items; for example, three items write 1, 3, then three
            // item payloads.
            parcel.writeInt(data.size)
            data.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        // minPrice is a String, so writeString carries null without a flag.
        parcel.writeString(minPrice)
        if (from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(from)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlackWordBean> {
        override fun createFromParcel(parcel: Parcel): BlackWordBean {
            val currentPage = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val dataSize = parcel.readInt()
                // The list is presized to the count just read; each BlackWordItem.createFromParcel
                // call moves the parcel past one item.
                ArrayList<BlackWordItem>(dataSize).apply {
                    (0 until dataSize).forEach(fun(_: Int) {
                        add(BlackWordItem.createFromParcel(parcel))
                    })
                }
            }
            val minPrice = parcel.readString()

            val from = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val total = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            // Named arguments tie each value to its property whatever the parameter order.
            return BlackWordBean(
                    currentPage = currentPage,
                    data = data,
                    minPrice = minPrice,
                    from = from,
                    total = total
            )
        }

        /**
         * Parcelable.Creator requires this; it returns an array of the requested length filled
         * with nulls.
         */
        override fun newArray(size: Int): Array<BlackWordBean?> {
            return arrayOfNulls(size)
        }
    }
}
