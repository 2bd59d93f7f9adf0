/*
 * Holds one search response, deserialized from JSON by field name, and passes it between Android
 * components as a Parcelable. It carries four nullable lists and three integer counters.
 * writeToParcel and the Parcel constructor form a pair that must keep the same field order. Each
 * list is written as a presence flag, then its size, then its elements, and the constructor reads
 * them back in that order.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * 搜索结果
 */

data class SearchResultBean(
        @SerializedName("dictList")
        val dictList: List<BlackWordItem>?,
        @SerializedName("searchList")
        val searchBeanList: List<List<SearchBean>>?,
        @SerializedName("topicList")
        val scenesBeanList: List<Category>?,
        @SerializedName("classList")
        val classList: List<ArticleBean>?,
        @SerializedName("dictTotal")
        val dictTotal: Int,
        @SerializedName("report_id")
        val reportId: Int,
        @SerializedName("total")
        val total: Int) : Parcelable {
    /**
     * Reads the values in the order writeToParcel wrote them. Each list starts with a flag int,
     * where 0 means null, and then an element count.
     */
    constructor(p: Parcel) : this(
            if (p.readInt() != 0) {
                ArrayList<BlackWordItem>().apply {
                    val size = p.readInt()
                    for (i in 0 until size) {
                        add(BlackWordItem.CREATOR.createFromParcel(p))
                    }
                }
            } else null,
            if (p.readInt() != 0) {
                // The nested list is the outer count, then each inner list's own count followed by
                // its beans. For example, [[a,b],[c]] is stored as 2, 2, a, b, 1, c after the
                // flag.
                ArrayList<ArrayList<SearchBean>>().apply {
                    val outSize = p.readInt()
                    for (i in 0 until outSize) {
                        val inSize = p.readInt()
                        add(ArrayList<SearchBean>().apply {
                            for (j in 0 until inSize) {
                                add(SearchBean.CREATOR.createFromParcel(p))
                            }
                        })
                    }
                }
            } else null,
            if (p.readInt() != 0) {
                ArrayList<Category>().apply {
                    val size = p.readInt()
                    for (i in 0 until size) {
                        add(Category.CREATOR.createFromParcel(p))
                    }
                }
            } else null,
            if (p.readInt() != 0) {
                ArrayList<ArticleBean>().apply {
                    val size = p.readInt()
                    for (i in 0 until size) {
                        add(ArticleBean.CREATOR.createFromParcel(p))
                    }
                }
            } else null,
            p.readInt(),
            p.readInt(),
            p.readInt()
    )

    /**
     * Any change to the order here must be mirrored in the Parcel constructor, or later reads
     * consume the wrong ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // run yields the Unit returned by forEach, which is never null, so the elvis branch runs
        // only when dictList itself is null.
        dictList?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: let {
            dest.writeInt(0)
        }

        searchBeanList?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach {
                // Each inner size is written before its beans so the reader knows where each inner
                // list ends.
                dest.writeInt(it.size)
                it.forEach { bean ->
                    bean.writeToParcel(dest, flags)
                }
            }
        } ?: let {
            dest.writeInt(0)
        }

        scenesBeanList?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: let {
            dest.writeInt(0)
        }

        classList?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: let {
            dest.writeInt(0)
        }

        // The counters are written last and unconditionally, and they match the three trailing
        // readInt calls in the constructor.
        dest.writeInt(dictTotal)
        dest.writeInt(reportId)
        dest.writeInt(total)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<SearchResultBean> {
        override fun createFromParcel(parcel: Parcel) = SearchResultBean(parcel)

        override fun newArray(size: Int): Array<SearchResultBean?> = arrayOfNulls(size)
    }
}
