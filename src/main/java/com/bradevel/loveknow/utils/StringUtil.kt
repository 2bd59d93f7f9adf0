/*
 * Wraps an HTML fragment into a complete styled page and turns counts into short labels with a k
 * suffix or a w suffix for ten-thousands. Both number formatters return "0" for null.
 */
package com.bradevel.loveknow.utils

object StringUtil {

    //获取html的富文本
    fun getWebData(content: String?): String {
        // Null or empty content gives an empty string rather than an empty styled page.
        if (content == null || content.isEmpty()) {
            return ""
        }
        // The content is inserted unescaped into the body. The fixed stylesheet limits images to
        // the page width and forces text colour, size and line height on divs.
        return """
<!DOCTYPE html><html lang=en><head><meta charset=UTF-8><meta http-equiv=X-UA-Compatible content="IE=edge"><meta name=viewport content="width=device-width,initial-scale=1"><title>Document</title><style>*{padding:0;margin:0}div{color:rgba(51,51,51,1)!important;font-size:14px!important;font-weight:400;line-height:25px!important;letter-spacing:10!important}img{max-width:100%!important;height:auto!important}p{display:block;margin-block-start:1em!important;margin-block-end:1em!important;margin-inline-start:0;margin-inline-end:0}</style><body>$content</body></html>    """.trimIndent()
    }

    private fun relativeNumberFormat(num: Long): String {
        return when {
            // Counts above 9,999,999 are capped at "999w+". From 10,000 the label shows one
            // truncated decimal in w, so 12,345 gives 1.2w. Above 1,000 it shows one decimal in k,
            // so 1,560 gives 1.5k. Numbers of 1,000 or less, negatives included, print unchanged.
            num > 9_999_999L -> {
                "999w+"
            }
            num >= TEN_THOUSAND -> {
                "${num / TEN_THOUSAND}.${num % TEN_THOUSAND / THOUSAND}w"
            }
            num > THOUSAND -> {
                "${num / THOUSAND}.${num % THOUSAND / 100}k"
            }
            else -> {
                return num.toString()
            }
        }
    }

    fun numberFormatK(num: Long?): String {
        if (num == null)
            return "0"
        return relativeNumberFormat(num)
    }

    private const val TEN_THOUSAND = 10000L
    private const val THOUSAND = 1000L
    private const val ONE_HUNDRED_MILLION = 100000000L

    fun numberFormatW(num: Long?): String {
        if (num == null) return "0"
        return when {
            // Works like numberFormatK but has no k step, so 5,678 stays "5678".
            num > 9999999L -> {
                "999w+"
            }
            num >= TEN_THOUSAND -> {
                "${num / TEN_THOUSAND}.${num % TEN_THOUSAND / THOUSAND}w"
            }
            else -> {
                return num.toString()
            }
        }
    }
}
