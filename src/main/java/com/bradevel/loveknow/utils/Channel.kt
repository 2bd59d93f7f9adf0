/*
 * Fixed table of channels, each pairing a nick matched against the packaged channel name with a
 * numeric code.
 */
package com.bradevel.loveknow.utils

enum class Channel(val nick: String, val code: Int) {
    CCK("CCK",0),
    Xiaomi("Xiaomi", 2),
    Huawei("Huawei", 3),
    Vivo("Vivo", 4),
    Oppo("Oppo", 5),
    Baidu("Baidu", 6),
    Tencent("Tencent", 7),
    LittleRedBook("LittleRedBook", 8),
    Douyin("DouYin", 9),
    KuaiShou("KuaiShou", 10),
    Rongyao("Rongyao", 12),
    XingYe("XingYe", 13);
}
