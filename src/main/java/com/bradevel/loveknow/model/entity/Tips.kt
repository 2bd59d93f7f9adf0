/*
 * Holds two text strings that Gson maps from the keyboard_top and search_result keys.
 */
package com.bradevel.loveknow.model.entity

import com.google.gson.annotations.SerializedName

data class Tips(
        @SerializedName("keyboard_top") var keyboardTop: String? = "",
        @SerializedName("search_result") var searchResult: String? = "")
