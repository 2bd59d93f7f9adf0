/*
 * An event carrying one search keyword, which may be null.
 */
package com.bradevel.loveknow.model.event

data class EventArticleSearch(val keyword: String?)
