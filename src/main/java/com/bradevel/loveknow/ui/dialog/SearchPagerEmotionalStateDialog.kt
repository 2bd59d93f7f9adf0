/*
 * Lets the user pick an emotional state from four radio options and hands the choice to onConfirm.
 * The stored accountBean.emotionalState preselects an option. It uses the codes 0 to 3, which the
 * change listener maps back to UserStateBean values. Touching outside or pressing back does not
 * cancel the dialog, so it closes from the confirm button once a choice exists.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.UserStateBean
import com.bradevel.loveknow.utils.ToastUtil
import com.bradevel.loveknow.utils.UserManager

class SearchPagerEmotionalStateDialog(context: Context) :
    QMUIDialogBuilder<SearchPagerEmotionalStateDialog>(context) {
    var onConfirm: ((UserStateBean) -> Unit)? = null


    override fun show(): QMUIDialog {
        return super.show()
    }

    override fun onCreateContent(
        dialog: QMUIDialog,
        parent: QMUIDialogView,
        context: Context
    ): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        parent.radius = QMUIDisplayHelper.dpToPx(20)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_search_pager_emotional, parent, false)
        val layoutParams = parent.layoutParams
        layoutParams.width = QMUIDisplayHelper.dpToPx(290)
        parent.layoutParams = layoutParams

        val stateRg = view.findViewById<RadioGroup>(R.id.stateRg)

        // A null or unknown code checks -1, which leaves no option selected.
        when (UserManager.currentUser?.accountBean?.emotionalState) {
            1 -> stateRg.check(R.id.ambiguousRb)
            2 -> stateRg.check(R.id.loveRb)
            3 -> stateRg.check(R.id.calmRb)
            0 -> stateRg.check(R.id.aloneRb)
            else -> stateRg.check(-1)
        }

        setCanceledOnTouchOutside(false)
        setCancelable(false)


        val btn = view.findViewById<QMUIButton>(R.id.confirm_button)
        // check() above ran before this listener was registered, so a preselected option is
        // applied again once the listener is in place.
        var state: UserStateBean? = null
        stateRg.setOnCheckedChangeListener { _, checkedId ->
            state = when (checkedId) {
                R.id.aloneRb -> UserStateBean(0, "有好感")
                R.id.loveRb -> UserStateBean(2, "热恋中")
                R.id.ambiguousRb -> UserStateBean(1, "暧昧期")
                R.id.calmRb -> UserStateBean(3, "冷淡期")
                else -> UserStateBean(0, "有好感")
            }
            btn.isEnabled = true
            btn.setBackgroundColor(Color.parseColor("#1A1A1A"))
        }
        // Example: stored code 2 leaves loveRb checked; clearCheck fires the listener with -1,
        // setting code 0, and check(savedId) fires it again, setting state to code 2 and enabling
        // the button.
        val savedId = stateRg.checkedRadioButtonId
        if (savedId != -1) {
            stateRg.clearCheck()
            stateRg.check(savedId)
        }

        btn.setOnClickListener {
            // state stays null until the listener fires, so confirming with nothing selected only
            // shows a toast and keeps the dialog open.
            if (state == null) {
                ToastUtil.show("请选择感情状态")
                return@setOnClickListener
            }

            onConfirm?.invoke(state!!)

            mDialog.dismiss()
        }
        return view
    }
}
