/*
 * Holds the Gson "ai" int and a nested "chat" object. Kotlin defaults of 0 and Chat() let
 * SearchPlan() be built with no arguments. When parcelled, the ai value comes first, followed
 * inline by Chat's own fields.
 */
package com.bradevel.loveknow.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/*
*搜索方案
*/
data class SearchPlan(
      @SerializedName("ai")
    val ai: Int = 0,
      @SerializedName("chat")
    val chat: Chat = Chat()
):Parcelable {
    /**
     * Chat is non-null, so no presence marker is read; the rest of the parcel goes to Chat's
     * CREATOR.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            Chat.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ai)
        // This must follow ai to match the constructor's read order.
        chat.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchPlan> {
        override fun createFromParcel(parcel: Parcel): SearchPlan {
            return SearchPlan(parcel)
        }

        override fun newArray(size: Int): Array<SearchPlan?> {
            return arrayOfNulls(size)
        }
    }


}
