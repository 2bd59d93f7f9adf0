/*
 * Builds a non-cancellable QMUI dialog with a transparent frame and a pulsing action button. Each
 * button closes it, posts HomePurchasingBackDialogShowEvent(false) and then calls onClickListener:
 * true for loginBtn, false for closeBtn. Event subscribers therefore hear of the close before the
 * caller's callback runs.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.databinding.DialogHomePurchasingBackBinding
import com.bradevel.loveknow.model.event.HomePurchasingBackDialogShowEvent
import com.bradevel.loveknow.utils.UserManager

import org.greenrobot.eventbus.EventBus

/**
 * 描述:返回按钮弹窗
 */
class HomePurchasingBackDialog(context: Context, val onClickListener: (Boolean) -> Unit) : QMUIDialogBuilder<PurchasingCenterBackDialog>(context) {

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        parent.setRadius(QMUIDisplayHelper.dpToPx(20))
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_home_purchasing_back, parent, false)
        val lp = parent.layoutParams
        lp.width = QMUIDisplayHelper.dpToPx(300)
        parent.layoutParams = lp
        val view = DialogHomePurchasingBackBinding.bind(content)
        view.closeBtn.setOnClickListener {
            dialog.dismiss()
            EventBus.getDefault().post(HomePurchasingBackDialogShowEvent(false))
            onClickListener.invoke(false)
        }
        view.loginBtn.setOnClickListener {
            dialog.dismiss()
            EventBus.getDefault().post(HomePurchasingBackDialogShowEvent(false))
            onClickListener.invoke(true)
        }
        // The label follows the login state at build time and is not updated while the dialog is
        // showing.
        view.loginBtn.text = if (UserManager.isLogin()) "领取次数体验一下" else "登录领取体验次数"

        // Scales from 90% to 100% around the button's centre. With REVERSE and INFINITE, each
        // 500ms pass flips direction, so one pulse takes a second and never stops.
        val scaleAnimation = ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.setRepeatMode(Animation.REVERSE); //逆序重放
        scaleAnimation.setRepeatCount(Animation.INFINITE)
        //设置动画播放次数.Animation.INFINITE :无限次
        scaleAnimation.duration = 500
        view.loginBtn.startAnimation(scaleAnimation)
        // Back presses and outside taps do not close it, so users can leave only through the two
        // buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        return content
    }

    override fun configRootLayout(rootLayout: QMUIDialogRootLayout) {
        super.configRootLayout(rootLayout)
        // Clears the dialog view and window backgrounds so only the inflated layout's own drawing
        // shows, then applies the scale window animation.
        mDialogView.background = ColorDrawable(0)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        mDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        mDialog.window?.setWindowAnimations(R.style.ScaleAnimationDialog)
        mDialog.window?.decorView?.background = null
    }
}
