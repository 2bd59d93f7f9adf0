/*
 * Pairs an integer id with a state string as plain immutable data.
 */
package com.bradevel.loveknow.model.entity

data class UserStateBean(
        val id: Int,
        val state: String
)
