/*
 * An event carrying one Int result, compared by value as a data class.
 */
package com.bradevel.loveknow.model.event

data class PayResultEvent(val result: Int)
