package com.bradevel.loveknow.model.entity

/**
 * Item type codes. Each value must stay distinct because it selects its own row kind.
 */
object CustomType {
    const val KeyboardTryFirst = 102 //默认键盘  初次打开
    const val KeyboardTryStartMsg = 103 //默认键盘  保存第一条对话
    const val SystemTip = 101
}
