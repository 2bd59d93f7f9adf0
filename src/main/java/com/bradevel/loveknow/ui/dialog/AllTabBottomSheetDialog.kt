/*
 * Builds a rounded, draggable bottom sheet that shows categories in a grid and reports which one
 * the user picks. Callers chain setCategoryList, setCurrentPos and setOnItemClickListener before
 * showing, and onCreateContentView reads that state once to build the adapter. A tap highlights
 * the cell, passes its position to the listener and closes the sheet.
 */
package com.bradevel.loveknow.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.databinding.DialogAllTabBinding
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.ui.adapter.AllTabGridAdapter

class AllTabBottomSheetDialog(context: Context) :
    QMUIBottomSheetBaseBuilder<MineStateSelectDialog>(context) {
    private val tabListData = ArrayList<Category>()
    /**
     * This is read only when the content view is built, so changing it after the sheet is shown
     * does not move the highlight.
     */
    private var currentPos = 0
    private var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val binding = DialogAllTabBinding.inflate(LayoutInflater.from(context))
        val adapter = AllTabGridAdapter(tabListData)
        adapter.setCurrentPos(currentPos)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCurrentPos(position)
            onItemClick?.invoke(position)
            bottomSheet.dismiss()
        }
        binding.tabList.setAdapter(adapter)
        bottomSheet.setRadius(QMUIDisplayHelper.dpToPx(20))
        setSkinManager(QMUISkinManager.defaultInstance(context))
        setAllowDrag(true)
        return binding.root
    }

    fun setCategoryList(tabListData: ArrayList<Category>) = this.apply {
        // This appends rather than replaces, so calling it twice lists the categories twice.
        this.tabListData.addAll(tabListData)
    }

    fun setCurrentPos(currentItem: Int) = this.apply {
        currentPos = currentItem
    }

    fun setOnItemClickListener(onItemClick: (Int) -> Unit) = this.apply {
        this.onItemClick = onItemClick
    }
}
