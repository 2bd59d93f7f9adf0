// Stand-in for CalendarView (com.haibin.calendarview): one row of seven days, Sunday first. It
// starts on the current week; a tap selects a day. Subclasses draw each day through onDrawSelected,
// onDrawScheme and onDrawText, with the paints and sizes kept here.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class WeekView extends View {

    private static final int DAYS = 7;

    /** Baseline of the day texts, from the view's top. */
    protected float mTextBaseLine;
    /** Width of one day's cell. */
    protected int mItemWidth;
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected Paint mCurDayTextPaint = textPaint(0xFFE5396B);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);

    protected final List<Calendar> mItems = new ArrayList<>();
    /** Index in mItems of the selected day, or -1. */
    protected int mCurrentItem = -1;

    public WeekView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mSelectTextPaint, mCurDayTextPaint, mSchemeTextPaint}) {
            paint.setTextSize(textSize);
        }
        showWeekOf(java.util.Calendar.getInstance());
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private void showWeekOf(java.util.Calendar date) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar day = (java.util.Calendar) date.clone();
        day.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - day.get(java.util.Calendar.DAY_OF_WEEK));
        mItems.clear();
        for (int i = 0; i < DAYS; i++) {
            Calendar item = new Calendar();
            item.setYear(day.get(java.util.Calendar.YEAR));
            item.setMonth(day.get(java.util.Calendar.MONTH) + 1);
            item.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
            item.setCurrentDay(day.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                    && day.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR));
            item.setCurrentMonth(day.get(java.util.Calendar.MONTH) == date.get(java.util.Calendar.MONTH));
            if (item.isCurrentDay()) {
                mCurrentItem = i;
            }
            mItems.add(item);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / DAYS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = h / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + i * mItemWidth;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = i == mCurrentItem;
            if (isSelected) {
                // onDrawSelected returns whether the scheme is still drawn over the selection.
                boolean drawScheme = onDrawSelected(canvas, calendar, x, hasScheme);
                if (hasScheme && drawScheme) {
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItemWidth <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
            if (index >= 0 && index < mItems.size()) {
                mCurrentItem = index;
                invalidate();
                performClick();
            }
        }
        return true;
    }

    /** Draws the selected day's background; returns whether its scheme is drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws the mark of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** Draws the day's text in the cell that starts at x. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
