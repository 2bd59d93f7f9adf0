/*
 * Response holder wrapping a single non-null Prologue value.
 */
package com.bradevel.loveknow.model.entity

data class OpenWhiteBean(
    val prologue: Prologue
)
