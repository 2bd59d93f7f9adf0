/*
 * Describes a keyword with an id and a creation time. Two instances count as equal whenever their
 * keywords match, even if their ids or times differ.
 */
package com.bradevel.loveknow.model.entity

data class KeywordBean(
    val id: Int = 0,
    val keyword: String,
    val createTime: Long = System.currentTimeMillis()
) {
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is KeywordBean) {
            return false
        }
        return this.keyword == other.keyword
    }

    // Must agree with equals, which compares only the keyword
    override fun hashCode(): Int {
        return keyword.hashCode()
    }
}
