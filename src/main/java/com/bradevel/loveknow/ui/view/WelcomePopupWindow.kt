/*
 * Shows a title in a 55 dp tall, wrap-width popup with a transparent background. show centers it
 * over an anchor's top edge and dismisses it after three seconds. On API 24 and later, the
 * showAsDropDown overrides resize it before showing it below an anchor.
 */
package com.bradevel.loveknow.ui.view

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R

class WelcomePopupWindow(context: Activity, val title: String) : PopupWindow(context) {
    var view: View = View.inflate(context, R.layout.popup_window_welcome, null)

    init {
        view.findViewById<TextView>(R.id.tv_title).text = title
        this.width = WindowManager.LayoutParams.WRAP_CONTENT
        this.height = QMUIDisplayHelper.dpToPx(55)
        this.setBackgroundDrawable(ColorDrawable(0x00ffffff))
        this.isOutsideTouchable = true
        this.contentView = view
    }

    fun show(v: View){
        val toBeMeasuredView: View = contentView
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports the natural size that the
        // centering needs.
        toBeMeasuredView.measure(0, 0)

        val width: Int = toBeMeasuredView.measuredWidth
        val height: Int = toBeMeasuredView.measuredHeight

        val anchorLocation = IntArray(2)
        v.getLocationOnScreen(anchorLocation)

        // An anchor at x 100 and 200 wide, with a popup 120 wide, gives x = 100 + 100 - 60 = 140;
        // half the popup sits above the anchor's top.
        showAtLocation(
            v, Gravity.NO_GRAVITY,
            anchorLocation[0] + v.width / 2 - width / 2, anchorLocation[1] - height / 2
        )
        // The style is set after showing, so update() is called to apply it.
        animationStyle = R.style.PopupAnimation

        this.update()
        contentView.postDelayed({
            this.dismiss()
        }, 3000)
    }

    override fun showAsDropDown(anchor: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            // The height becomes the distance from the anchor's visible bottom to the screen's
            // bottom.
            height = anchor.resources.displayMetrics.heightPixels - rect.bottom
        }
        super.showAsDropDown(anchor)
    }

    /**
     * This overrides the (anchor, xoff, yoff, gravity) overload, so the values arrive in that
     * order.
     */
    override fun showAsDropDown(anchorView: View, xoff: Int, yoff: Int, gravity: Int) {
        val height = height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            if (height == ViewGroup.LayoutParams.MATCH_PARENT
                || QMUIDisplayHelper.getScreenHeight(anchorView.context) <= height
            ) {
                // With MATCH_PARENT (-1), a 2000 px screen and the anchor at y 500, the height
                // becomes 2000 - 500 + 1 = 1501.
                setHeight(
                    QMUIDisplayHelper.getScreenHeight(anchorView.context) - location[1] - height
                )
            }
            super.showAsDropDown(anchorView, xoff, yoff, gravity)
            super.update()
        } else {
            super.showAsDropDown(anchorView, xoff, yoff, gravity)
            super.update()
        }
    }
}
