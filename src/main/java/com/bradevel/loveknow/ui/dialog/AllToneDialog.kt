/*
 * Shows every tone in a full-screen dialog and hands the tapped tone to onToneClickListener. The
 * constructor builds the whole view, so the list and the current tone are fixed at creation. The
 * listener is read at tap time, so it may be set afterwards.
 */
package com.bradevel.loveknow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.ui.adapter.AllToneListAdapter

class AllToneDialog(context: Context, toneDataList: ArrayList<ToneBean>, currentToneBean: ToneBean?) : Dialog(context, R.style.FullScreenDialog) {

    var onToneClickListener: ((ToneBean) -> Unit)? = null

    // Accessor form of onToneClickListener, for callers that use it.
    @JvmName("onToneClickListenerOf")
    fun setOnToneClickListener(listener: ((ToneBean) -> Unit)?) {
        onToneClickListener = listener
    }

    init {
        QMUIStatusBarHelper.translucent(window)
        setContentView(R.layout.dialog_all_tone)
        // Tapping the background root layout or the close button dismisses the dialog without a
        // selection.
        findViewById<RelativeLayout>(R.id.rootLayout).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener { dismiss() }
        val rlvTone = findViewById<RecyclerView>(R.id.rlv_tone)
        val allToneListAdapter = AllToneListAdapter(toneDataList, currentToneBean)
        allToneListAdapter.setOnItemClickListener { _, _, position ->
            onToneClickListener?.invoke(toneDataList[position])
            dismiss()
        }
        rlvTone.adapter = allToneListAdapter
    }

    override fun show() {
        super.show()
        // The window attributes are set after super.show(), stretching the window to match its
        // parent with no decor padding.
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.decorView?.setPadding(0, 0, 0, 0)
        window!!.attributes = lp
    }

}
