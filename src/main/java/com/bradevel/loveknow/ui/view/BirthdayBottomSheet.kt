/*
 * Builds a QMUI bottom sheet holding a birthday wheel, which can be preset from a yyyy-MM-dd
 * string and reports the picked date through a callback. setDate and setOnAgreeClickListener store
 * state and return the builder for chaining, and onCreateContentView reads that state when the
 * sheet's view is built. The sheet is made non-cancelable, so only the cancel and OK buttons close
 * it, and only OK invokes the callback with the wheel's date string.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBaseBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout
import com.bradevel.loveknow.R
import java.text.SimpleDateFormat

class BirthdayBottomSheet(context: Context):QMUIBottomSheetBaseBuilder<BirthdayBottomSheet>(context) {
    /**
     * Read only when the content view is built, so setDate must be called before that to preset
     * the wheel.
     */
    private var currentDate: String? = null
    var onAgree : ((time: String)->Unit)? =null

    override fun onCreateContentView(
        bottomSheet: QMUIBottomSheet,
        rootLayout: QMUIBottomSheetRootLayout,
        context: Context
    ): View {
        val contentView = mDialog.layoutInflater.inflate(R.layout.bottom_sheet_birthday,  null)
        val rootLayout = contentView.findViewById<RelativeLayout>(R.id.rootLayout)
        // The content root is fixed at 405dp tall regardless of screen size.
        rootLayout.layoutParams.height = QMUIDisplayHelper.dp2px(context,405)
        contentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val  birthdayView = contentView.findViewById<MyBirthdayWheelView>(R.id.birthdayView)
        contentView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            // Both buttons switch cancelling back on before dismissing, reversing the lock applied
            // further down.
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
        }

        currentDate?.let {
            if(!TextUtils.isEmpty(it)){
                // A string not matching yyyy-MM-dd makes parse throw ParseException, while null
                // and empty values leave the wheel at its default date.
                val date = SimpleDateFormat("yyyy-MM-dd").parse(it)
                birthdayView.setDate(date)
            }
        }
        bottomSheet.setRadius(QMUIDisplayHelper.dp2px(context,20))
        // With cancelling and outside touches disabled, back presses and taps outside do not close
        // the sheet.
        bottomSheet.setCancelable(false)
        bottomSheet.setCanceledOnTouchOutside(false)
        setSkinManager(QMUISkinManager.defaultInstance(context))
        contentView.findViewById<Button>(R.id.okBtn).setOnClickListener {
            bottomSheet.setCancelable(true)
            bottomSheet.dismiss()
            // The callback is read at click time and runs after dismiss, so a listener set after
            // the view is built still fires.
            onAgree?.invoke(birthdayView.dateString)
        }
        return contentView
    }

    fun setDate(date: String?): BirthdayBottomSheet{
        currentDate = date
        return this
    }

    fun setOnAgreeClickListener(onAgree: (time:String)->Unit) :BirthdayBottomSheet{
        this.onAgree = onAgree
        return this
    }

}
