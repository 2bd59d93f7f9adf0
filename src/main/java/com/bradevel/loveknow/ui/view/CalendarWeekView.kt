/*
 * Draws one week row of a haibin calendar with day numbers only: the selected-state and scheme
 * hooks draw nothing, and onDrawText picks a paint for each day. A selected day always uses the
 * select paint. Otherwise the current day uses the current-day paint, scheme days use the scheme
 * paint and every other day uses the current-month paint, whether or not it falls in the current
 * month.
 */
package com.bradevel.loveknow.ui.view

import android.content.Context
import android.graphics.Canvas
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class CalendarWeekView(context: Context) : WeekView(context) {

    private  val TAG = "CalendarWeekView"

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        // Returns false after drawing nothing, so no selection background is painted.
        return false
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int) {
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar?,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val baselineY: Float = mTextBaseLine
        // Horizontal centre of the day cell, e.g. x=300 with mItemWidth 150 gives cx=375.
        val cx: Int = x + mItemWidth / 2

        // The calendar argument is dereferenced with !!, so a null day throws
        // NullPointerException.
        if (isSelected) {

            canvas.drawText(
                calendar!!.day.toString(), cx.toFloat(), baselineY,
                mSelectTextPaint
            )
        } else if (hasScheme) {
            canvas.drawText(
                calendar!!.day.toString(), cx.toFloat(), baselineY,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth)
                    mSchemeTextPaint else mSchemeTextPaint
            )
        } else {
            canvas.drawText(
                calendar!!.day.toString(), cx.toFloat(), baselineY,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth)
                    mCurMonthTextPaint else mCurMonthTextPaint
            )
        }
    }
}
