/*
 * Two optional lists of ToneBean: current category data and categories.
 */
package com.bradevel.loveknow.model.entity

data class Prologue(
    val cur_category_data: ArrayList<ToneBean>?,
    val category: ArrayList<ToneBean>?
)
