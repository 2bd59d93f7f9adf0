/*
 * Shows a bottom sheet of radio buttons for picking an emotional state. It preselects the current
 * user's state, then posts the picked state as a UserStateBean on the default EventBus and closes.
 * The sheet never writes the state back itself; EventBus subscribers receive it.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.UserStateBean
import com.bradevel.loveknow.utils.UserManager
import org.greenrobot.eventbus.EventBus

class MineStateSelectDialog(context: Context) : QMUIBottomSheetBaseBuilder<MineStateSelectDialog>(context) {
    override fun onCreateContentView(bottomSheet: QMUIBottomSheet, rootLayout: QMUIBottomSheetRootLayout, context: Context): View {
        val contentView = mDialog.layoutInflater.inflate(R.layout.dialog_mine_state_select, null)
        contentView.findViewById<RelativeLayout>(R.id.rootLayout).layoutParams.height = QMUIDisplayHelper.dpToPx(486)
        val radioGroup = contentView.findViewById<RadioGroup>(R.id.stateRg)
        // The selection is set before the listener is attached, so preselecting posts no event. A
        // null user, a missing account or a code outside 0..3 gives -1, which leaves nothing
        // selected.
        radioGroup.check(when(UserManager.currentUser?.accountBean?.emotionalState){
            1 -> R.id.ambiguousRb
            2 -> R.id.loveRb
            3 -> R.id.calmRb
            0 -> R.id.aloneRb
            else -> -1
        })
        radioGroup.setOnCheckedChangeListener { _, checkId ->
            val state = when(checkId){
                R.id.ambiguousRb -> UserStateBean(1, "暧昧期")
                R.id.calmRb -> UserStateBean(3, "冷淡期")
                R.id.loveRb -> UserStateBean(2, "热恋中")
                else -> UserStateBean(0, "有好感")
            }
            EventBus.getDefault().post(state)
            mDialog.dismiss()
        }

        bottomSheet.setRadius(QMUIDisplayHelper.dpToPx(20))
        setSkinManager(QMUISkinManager.defaultInstance(context))
        setAllowDrag(true)
        return contentView
    }
}
