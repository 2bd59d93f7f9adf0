package com.bradevel.loveknow.model.event

/**
 * A new search from SearchActivity while results are on screen; the result fragments reload for
 * keyword.
 */
data class SearchEvent(val keyword: String)
