// Stand-in for CalendarView (com.haibin.calendarview), not served by any registry here: one day with
// its scheme mark; toString() (yyyyMMdd) is the key of the scheme map.
package com.haibin.calendarview;

import java.util.Locale;

/**
 * One day, with the month counted from 1, and its scheme mark. of() fills in the date and works
 * out whether it is today, whether it lies in the shown month and which weekday it is.
 */
public class Calendar {
    private int year, month, day, week, schemeColor;
    private String scheme;
    private boolean currentDay, currentMonth;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    /** 0 is Sunday ... 6 is Saturday. */
    public int getWeek() { return week; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public boolean isCurrentDay() { return currentDay; }

    public boolean isCurrentMonth() { return currentMonth; }

    static Calendar of(int year, int month, int day, int shownYear, int shownMonth) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        java.util.Calendar j = java.util.Calendar.getInstance();
        c.currentDay = j.get(java.util.Calendar.YEAR) == year && j.get(java.util.Calendar.MONTH) + 1 == month
                && j.get(java.util.Calendar.DAY_OF_MONTH) == day;
        c.currentMonth = year == shownYear && month == shownMonth;
        if (day > 0) {
            j.clear();
            j.set(year, month - 1, day);
            c.week = j.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        }
        return c;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
