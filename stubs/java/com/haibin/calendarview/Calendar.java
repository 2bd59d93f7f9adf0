// Stand-in for CalendarView (com.haibin.calendarview): one day shown in a calendar view.
package com.haibin.calendarview;

public class Calendar {

    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private boolean currentMonth;
    private String scheme;

    public void setYear(int year) {
        this.year = year;
    }

    /** Month of the year, 1 to 12. */
    public void setMonth(int month) {
        this.month = month;
    }

    /** Day of the month, from 1. */
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Whether this day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** Whether this day lies in the month being shown. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /** A mark put on this day, such as an event's tag; null or empty for none. */
    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }
}
