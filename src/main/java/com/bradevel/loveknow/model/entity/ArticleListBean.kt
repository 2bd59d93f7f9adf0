/*
 * Converts one page of an article listing, parsed from JSON through the Gson names below, into an
 * Android Parcel and back. writeToParcel emits the fields in declaration order, and
 * CREATOR.createFromParcel reads them in exactly that order, so the two must change together. Each
 * ArticleBean in the list is written and rebuilt by that type's own methods.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ArticleListBean(
        @SerializedName("current_page")
        var currentPage: Int = 1,
        @SerializedName("data")
        val data: List<ArticleBean>?,
        @SerializedName("first_page_url")
        val firstPageUrl: String?,
        @SerializedName("from")
        val from: Int?,
        @SerializedName("last_page")
        val lastPage: Int?,
        @SerializedName("path")
        val path: String?,
        @SerializedName("per_page")
        val perPage: Int?,
        @SerializedName("to")
        val to: Int?,
        @SerializedName("total")
        val total: Int?
) : Parcelable {

    // Nullable values are preceded by a presence flag: 0 = null, 1 = value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // currentPage is non-nullable, so it is written bare with no presence flag.
        parcel.writeInt(currentPage)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count follows the flag so the reader knows how many items to rebuild; an
            // empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(data.size)
            data.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        // Parcel.writeString accepts null itself, so strings need no flag.
        parcel.writeString(firstPageUrl)
        if (from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(from)
        }
        if (lastPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastPage)
        }
        parcel.writeString(path)
        if (perPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(perPage)
        }
        if (to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(to)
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

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that the Parcel framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<ArticleListBean> {
        override fun createFromParcel(parcel: Parcel): ArticleListBean {
            val currentPage = parcel.readInt()
            // Any nonzero flag counts as present; for a two-item list the stream holds 1, 2, then
            // the two ArticleBean payloads.
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                val dataSize = parcel.readInt()
                ArrayList<ArticleBean>(dataSize).apply {
                    (0 until dataSize).forEach(fun(_: Int) {
                        // Each item's read must consume exactly what its writeToParcel wrote, or
                        // every later field here is misaligned.
                        add(ArticleBean.createFromParcel(parcel))
                    })
                }
            }
            val firstPageUrl = parcel.readString()
            val from = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val lastPage = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val path = parcel.readString()
            val perPage = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val to = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val total = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            // Arguments are positional, so they must stay in the constructor's parameter order.
            return ArticleListBean(currentPage, data, firstPageUrl, from, lastPage, path, perPage, to, total)
        }

        override fun newArray(size: Int): Array<ArticleListBean?> {
            return arrayOfNulls(size)
        }
    }
}
