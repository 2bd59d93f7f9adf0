/*
 * Shows a bottom sheet that the user can only leave by checking one of its radio buttons. The
 * checked id maps to a UserStateBean, which goes to onSelectListener, and then the sheet closes.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.UserStateBean

class ChatInfoEmotionDialog(context: Context,  val onSelectListener: (UserStateBean) -> Unit) : QMUIBottomSheetBaseBuilder<ChatInfoEmotionDialog>(context) {
    override fun onCreateContentView(bottomSheet: QMUIBottomSheet, rootLayout: QMUIBottomSheetRootLayout, context: Context): View {
        val view =
            mDialog.layoutInflater.inflate(R.layout.dialog_chat_info_emotion, null)
        // Back press and outside taps are both blocked, so a radio choice is the only way to close
        // the sheet.
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        view.findViewById<RadioGroup>(R.id.stateRg).setOnCheckedChangeListener { group, checkedId ->
            val state = when (checkedId) {
                // Each known button gives a fixed id and label pair. Any other checked id falls to
                // the else branch and gives id 0, including -1 when the group has been cleared.
                R.id.aloneRb -> UserStateBean(4, "寻觅中")
                R.id.ambiguousRb -> UserStateBean(1, "暧昧期，追求中")
                R.id.calmRb -> UserStateBean(3, "冷淡期")
                R.id.loveRb -> UserStateBean(2, "热恋期")
                else -> {
                    UserStateBean(0, "有好感，发展中")
                }
            }
            onSelectListener(state)
            mDialog.setCancelable(true)
            mDialog.dismiss()
        }
        bottomSheet.setRadius(QMUIDisplayHelper.dpToPx(20))
        setSkinManager(QMUISkinManager.defaultInstance(context))
        return view
    }
}
