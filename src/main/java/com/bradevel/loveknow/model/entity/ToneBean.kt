/*
 * Describes a tone with a label and emoticons. Gson fills the label from either a "label" or a
 * "name" key.
 */
package com.bradevel.loveknow.model.entity

import com.google.gson.annotations.SerializedName

data class ToneBean(
        val id: Int,
        @SerializedName(value = "label", alternate = arrayOf("name"))
        val label: String,
        val isHot: Int,
        val emoticons: String,
        var create_time: Long = System.currentTimeMillis()
) {
    /**
     * Equality looks only at id, so two tones with the same id but different labels or times
     * compare equal. hashCode returns id to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return id == (other as ToneBean).id
    }

    override fun toString(): String = label

    override fun hashCode(): Int {
        return id
    }


}
