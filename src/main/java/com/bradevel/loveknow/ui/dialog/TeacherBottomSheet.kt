/*
 * Builds the content of a draggable bottom sheet with 24dp corners that shows one teacher:
 * nickname, first category name, speciality, consultation count, avatar and a tag that is visible
 * while the current account has no consultation recorded. The ask button dismisses the sheet,
 * records the consultation on the account and runs the caller's callback. It then opens the
 * teacher's assistant page through the web route when the teacher uses an assistant and has a URL,
 * or otherwise a mini-program tutor page. The home button dismisses the sheet and routes to the
 * teacher detail page by id.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.databinding.DialogTeacherBottomSheetBinding
import com.bradevel.loveknow.model.entity.TeacherBean
import com.bradevel.loveknow.utils.OtherUtils
import com.bradevel.loveknow.utils.UserManager

/**
 * @Description: 底部弹框
 */
class TeacherBottomSheet(
    context: Context,
    val teacherBean: TeacherBean,
    val onAskClick: () -> Unit
) : QMUIBottomSheetBaseBuilder<MineStateSelectDialog>(context) {

    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val binding = DialogTeacherBottomSheetBinding.inflate(LayoutInflater.from(context))
        bottomSheet.setRadius(QMUIDisplayHelper.dpToPx(24))
        setSkinManager(QMUISkinManager.defaultInstance(context))
        setAllowDrag(true)
        binding.apply {
            tvName.text = teacherBean.nickname
            // A null or empty category list gives an empty title; otherwise only the first
            // category's name is shown.
            tvTitle.text = if (teacherBean.categories.isNullOrEmpty()) "" else teacherBean.categories?.get(0)?.name
            tvDesc.text = teacherBean.goodAt
            tvNum.text = "${teacherBean.consultTimes}人咨询"
            // A missing user or account counts as 0, so the tag shows; a stored value of 1 hides
            // it.
            tvOnce.isVisible = (UserManager.currentUser?.accountBean?.isEmotionConsulted() ?: 0) == 0
            btnAsk.setOnClickListener {
                bottomSheet.dismiss()
                // Sets the flag that the tag check reads, so a sheet built later for the same
                // account reads 1 and hides the tag.
                UserManager.currentUser?.accountBean?.setEmotionConsulted(1)
                tvOnce.isVisible = false
                onAskClick.invoke()
                // Both conditions are needed for the assistant route; a flagged teacher with a
                // null or empty URL falls back to the mini-program.
                if (teacherBean.isUseAssistant() && !teacherBean.assistantUrl.isNullOrEmpty()) {
                    val postcard = ARouter.getInstance().build("/app/web")
                    // The web route gets the assistant URL with isInner set to false.
                    postcard
                        .withString("url", teacherBean.assistantUrl!!)
                        .withBoolean("isInner", false)
                        .navigation()
                } else {
                    // The teacher id is passed as the emotion_tutor_id query parameter of the
                    // mini-program path.
                    OtherUtils.openWxmiApp(context, "pages/tutor/index?emotion_tutor_id=${teacherBean.id}")
                }
            }
            Glide.with(context).load(teacherBean.avatar).into(ivAvatar)
            btnTeacherHome.setOnClickListener {
                bottomSheet.dismiss()
                val postcard = ARouter.getInstance().build("/app/teacher_detail")
                postcard.withInt("id", teacherBean.id!!).navigation()
            }
        }

        return binding.root
    }
}
