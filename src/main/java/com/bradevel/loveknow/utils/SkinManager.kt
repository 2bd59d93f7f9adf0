/*
 * Registers two QMUI skins under the ids SKIN_BOY and SKIN_GIRL and switches the app's default
 * QMUI skin manager between them. init registers the ids that loadSkin later passes to changeSkin,
 * so init has to run first.
 */
package com.bradevel.loveknow.utils

import android.content.Context

import com.qmuiteam.qmui.skin.QMUISkinManager
import com.bradevel.loveknow.R

object SkinManager {

    const val SKIN_BOY = 0x01
    const val SKIN_GIRL = 0x02

    fun init(context: Context) {
        QMUISkinManager.defaultInstance(context).addSkin(SKIN_BOY,R.style.skin_boy)
        QMUISkinManager.defaultInstance(context).addSkin(SKIN_GIRL,R.style.skin_girl)
    }

    fun loadSkin(context: Context, @Skin skin: Int) {
        QMUISkinManager.defaultInstance(context).changeSkin(skin)
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Skin
}
