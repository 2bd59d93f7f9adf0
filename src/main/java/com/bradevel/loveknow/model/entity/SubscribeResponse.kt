/*
 * Reformats only the part of the string before the first space.
 */
package com.bradevel.loveknow.model.entity

/**
 * 将 "yyyy-MM-dd HH:mm:ss" 转为 “yyyy年MM月dd日”，为空时返回 ""
 */
fun String?.toChineseDate(): String {
    this?.run {
        if (isNotEmpty()) {
            val first = substringBefore(" ")
            return first.split("-").let {
                if (it.size == 3) {
                    "${it[0]}年${it[1]}月${it[2]}日"
                } else {
                    // Input without exactly three dash-separated parts comes back as that part
                    // unchanged, so "ab cd" gives "ab".
                    first
                }
            }
        }
    }
    return ""
}
