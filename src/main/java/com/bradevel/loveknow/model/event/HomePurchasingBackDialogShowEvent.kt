/*
 * An event carrying one Boolean, isShow, compared by value as a data class.
 */
package com.bradevel.loveknow.model.event

data class HomePurchasingBackDialogShowEvent(val isShow : Boolean)
