/*
 * Shows the ChatModalBean entries of modalList in a bottom sheet and reports the user's pick
 * through onSelectListener. The list is split in two: every entry except the last goes to
 * RecommendModalListAdapter for the RecyclerView, and the "No" button reports the last entry.
 * Either path closes the sheet, which back press and outside taps cannot close.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R
import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.ui.adapter.chat.RecommendModalListAdapter

class ChatInfoModalDialog(context: Context, val modalList: ArrayList<ChatModalBean>?, val onSelectListener: (ChatModalBean) -> Unit) : QMUIBottomSheetBaseBuilder<ChatInfoModalDialog>(context) {
    override fun onCreateContentView(bottomSheet: QMUIBottomSheet, rootLayout: QMUIBottomSheetRootLayout, context: Context): View {
        setSkinManager(QMUISkinManager.defaultInstance(context))
        val view =
            mDialog.layoutInflater.inflate(R.layout.dialog_chat_info_modal, null)
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        // "No" picks the last entry of the list, which is kept out of the shown list
        view.findViewById<View>(R.id.btn_no).setOnClickListener {
            mDialog.setCancelable(true)
            mDialog.dismiss()
            // With a null modalList the button only closes the sheet and reports nothing.
            modalList?.let {
                val last = it.last()
                if (last != null) {
                    onSelectListener(last)
                }
            }
        }
        val modalRv = view.findViewById<RecyclerView>(R.id.rlv_list)
        var adapter: RecommendModalListAdapter? = null
        modalList?.let {
            // subList starts at index 0, so adapter positions equal indexes in modalList. For
            // example, with 4 entries the adapter shows indexes 0 to 2, and index 3 is left for
            // the No button.
            val list = it.subList(0, it.size - 1)
            adapter = RecommendModalListAdapter(list)
            adapter!!.setOnItemClickListener { _, _, position ->
                onSelectListener(it[position])
                mDialog.setCancelable(true)
                mDialog.dismiss()
            }
        }
        // A null modalList leaves the RecyclerView without an adapter, so no rows are shown.
        modalRv.adapter = adapter

        bottomSheet.setRadius(QMUIDisplayHelper.dpToPx(20))
        return view
    }
}
