/*
 * Shows a small tip bubble, inflated from a layout, in a popup that is 36dp tall, wraps its
 * content's width and closes on outside touches. show() measures the content, places it centred
 * across the top edge of an anchor, applies the animation style and dismisses the popup after
 * three seconds. Both showAsDropDown overrides resize the window on API 24 and above before
 * handing it to the platform. The four-argument one also centres the bubble under its anchor and
 * dismisses after two seconds, and each show path posts its own timed dismiss on the content view.
 */
package com.bradevel.loveknow.ui.view

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.bradevel.loveknow.R

class ArticleVipPopupWindow(context: Activity): PopupWindow(context) {
    var view: View = View.inflate(context, R.layout.pop_aiticle_vip_tip,null )

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height =  QMUIDisplayHelper.dpToPx(36)
        // The int has no alpha byte, so this drawable is fully transparent and only the inflated
        // layout is visible.
        setBackgroundDrawable(ColorDrawable(0xffffff))
        isOutsideTouchable = true
        contentView = view
    }

    fun show(v: View){
        // Measuring with UNSPECIFIED specs gives the content's natural size, which the placement
        // below needs before the window is shown.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED))

        // These locals shadow the window's width and height and hold the measured content size,
        // not the 36dp window height set in init.
        val width = contentView.measuredWidth;
        val height = contentView.measuredHeight;

        // Screen coordinates are used because showAtLocation places the window in screen space;
        // e.g. an anchor at x=100 that is 200 wide, with content 120 wide, gives x=100+100-60=140,
        // and an anchor top of 500 with content 40 tall gives y=480.
        val location = IntArray(2)
        v.getLocationOnScreen(location)

        // centre the popup horizontally over the anchor, straddling its top edge
        showAtLocation(v, Gravity.NO_GRAVITY,
            location[0] + v.width/2 - width/2,
            location[1] - height/2)
        // The animation style is set after the window is already showing, and update() then
        // applies the changed attributes to it.
        animationStyle = R.style.PopupAnimation
        update()
        // Posted on the content view, so the dismiss runs on the UI thread three seconds after
        // showing.
        contentView.postDelayed({
            dismiss()
        }, 3000)
    }

 /**
  * On API 24 and above the height becomes the distance from the anchor's visible bottom to the
  * screen bottom, replacing the 36dp from init; e.g. a 1920px screen and a visible bottom of 600
  * give 1320.
  */
 override    fun showAsDropDown(anchor: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val visibleFrame = Rect()
            anchor.getGlobalVisibleRect(visibleFrame)
            val height =
                anchor.resources.displayMetrics.heightPixels - visibleFrame.bottom
            setHeight(height)
        }
        super.showAsDropDown(anchor)
    }


    override fun showAsDropDown(anchorView: View, gravity: Int, xoff: Int, yoff: Int) {
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        // The height is rewritten only on API 24 and above, and only if it is MATCH_PARENT (-1) or
        // at least the screen height: it becomes screen height minus the anchor's top minus the
        // current height; e.g. screen 1920, anchor top 300 and height -1 give 1621.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val currentHeight = height
            if (currentHeight == ViewGroup.LayoutParams.MATCH_PARENT || QMUIDisplayHelper.getScreenHeight(anchorView.context) <= currentHeight) {
                height =
                    QMUIDisplayHelper.getScreenHeight(anchorView.context) - location[1] - height
            }
            // The x offset centres the content under the anchor from measured widths, e.g.
            // (300-120)/2=90; this branch passes the caller's gravity, while the older-platform
            // branch always uses Gravity.CENTER.
            super.showAsDropDown(
                anchorView,
                (anchorView.measuredWidth - contentView.measuredWidth) / 2,
                yoff, gravity
            )
        } else {
            super.showAsDropDown(
                anchorView,
                (anchorView.measuredWidth - contentView.measuredWidth) / 2,
                yoff, Gravity.CENTER
            )
        }
        // As in show(), the animation style is applied after showing through update(), but this
        // path dismisses after two seconds.
        animationStyle = R.style.PopupAnimation
        super.update()
        contentView.postDelayed( {
            dismiss()
        }, 2000)
    }
}
