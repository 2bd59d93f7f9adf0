/*
 * Gson maps restrict_times, send_gift_times and words here; defaults apply when built in Kotlin.
 */
package com.bradevel.loveknow.model.entity

import com.google.gson.annotations.SerializedName

data class ChatGuideFinishBean(
  @SerializedName("restrict_times")
  var restrictTimes: Int? = 0,
  @SerializedName("send_gift_times")
  var sendGiftTimes: Int = 0,
  @SerializedName("words")
  var words: List<String> = emptyList()
)
