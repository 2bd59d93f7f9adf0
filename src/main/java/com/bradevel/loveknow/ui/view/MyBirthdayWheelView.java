/*
 * Three NumberPicker wheels sit side by side in equal widths. The year and month wheels reset the
 * day wheel's range whenever they change. setDate and getDateString move a date in and out. The
 * picker starts on 2000-01-01, with years from 80 years ago up to the current one.
 */
package com.bradevel.loveknow.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A birthday picker of three wheels (year, month, day); getDateString gives "yyyy-MM-dd".
 */
public class MyBirthdayWheelView extends LinearLayout {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;

    public MyBirthdayWheelView(Context context) {
        this(context, null);
    }

    public MyBirthdayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        yearWheel = addWheel(thisYear - 80, thisYear);
        monthWheel = addWheel(1, 12);
        dayWheel = addWheel(1, 31);
        // Only user changes fire this listener, which is why setDate calls fitDayRange itself.
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> fitDayRange();
        yearWheel.setOnValueChangedListener(fitDays);
        monthWheel.setOnValueChangedListener(fitDays);
        Calendar calendar = Calendar.getInstance();
        calendar.set(2000, Calendar.JANUARY, 1);
        setDate(calendar.getTime());
    }

    private NumberPicker addWheel(int min, int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        // Keeps the wheel's inner text field from taking focus.
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void fitDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        // For example, February 2001 gives 28 and February 2000 gives 29; NumberPicker lowers a
        // day above the new maximum down to it.
        dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // A date outside the wheel's years widens the range instead of being clamped.
        if (year < yearWheel.getMinValue()) yearWheel.setMinValue(year);
        if (year > yearWheel.getMaxValue()) yearWheel.setMaxValue(year);
        yearWheel.setValue(year);
        // The month is set before the day range and the day is set last, so the day is checked
        // against the new month's length.
        monthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
        fitDayRange();
        dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public String getDateString() {
        // Locale.US keeps the digits ASCII, giving for example 2000-01-01.
        return String.format(Locale.US, "%04d-%02d-%02d",
                yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
    }
}
