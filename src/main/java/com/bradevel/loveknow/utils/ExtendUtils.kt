package com.bradevel.loveknow.utils

object ExtendUtils {
    fun String.isPhone(): Boolean {
        // Eleven digits: a 1, then a digit from 3 to 9, then nine more.
        val regex = "^1([3456789])\\d{9}$".toRegex()
        return this.matches(regex)
    }

    fun String.isPassword(): Boolean {
        // 6 to 18 word characters or listed symbols, not made only of digits, only of letters or
        // only of symbols.
        val regex = "(?!^(\\d+|[a-zA-Z]+|[~!@#\$%^&*()_.]+)\$)^[\\w~!@#\$%^&*()_.]{6,18}\$".toRegex()
        return this.matches(regex)
    }

    // Plain forms of the two checks above, for callers that pass the text as an argument.
    @JvmName("isPhoneText")
    fun isPhone(text: String): Boolean = text.isPhone()

    @JvmName("isPasswordText")
    fun isPassword(text: String): Boolean = text.isPassword()
}
