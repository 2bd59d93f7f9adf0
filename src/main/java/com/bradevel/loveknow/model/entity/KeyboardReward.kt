package com.bradevel.loveknow.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case key is_received onto isReceived.
 */
data class KeyboardReward(@SerializedName("is_received") val isReceived: Boolean
) {
    // Accessor form of isReceived, for callers that use it.
    @JvmName("isReceivedOf")
    fun isReceived() = isReceived
}
