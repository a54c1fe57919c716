// Stand-in for CalendarView (com.haibin.calendarview), not served by any registry here: shows one
// month through the MonthView class named by the layout's month_view attribute (a plain one if none),
// keeps the selected day and the scheme marks, and reports selection and year changes.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the shown month, the selected day and the scheme marks, with a MonthView child whose owner
 * is this view; the child is built from the month_view class, or the plain one below. select()
 * shows a day's month, makes that day the selection with any scheme found under its yyyyMMdd key,
 * redraws and tells the listener. Next and previous scrolls go through it. In week mode they move
 * a week; otherwise they move a month, landing on today in the current month and on the 1st
 * elsewhere.
 */
public class CalendarView extends FrameLayout {
    /**
     * Nothing in this stub calls onCalendarOutOfRange, since it keeps no min or max date. The
     * library, unlike this stub, reports picks outside its set range through this method.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    int shownYear, shownMonth;
    Calendar selected;
    boolean monthMode = true;
    final Map<String, Calendar> schemes = new HashMap<>();
    private final MonthView monthView;
    private int curYear, curMonth, curDay;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnViewChangeListener viewListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String cls = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) cls = attrs.getAttributeValue(i);
        }
        MonthView mv;
        try {
            mv = (MonthView) Class.forName(cls).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            mv = new PlainMonthView(context);
        }
        monthView = mv;
        monthView.owner = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateCurrentDate();
        shownYear = curYear;
        shownMonth = curMonth;
        selected = Calendar.of(curYear, curMonth, curDay, curYear, curMonth);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) { selectListener = l; }

    public void setOnYearChangeListener(OnYearChangeListener l) { yearListener = l; }

    public void setOnViewChangeListener(OnViewChangeListener l) { viewListener = l; }

    public int getCurYear() { return curYear; }

    public int getCurMonth() { return curMonth; }

    public int getCurDay() { return curDay; }

    public Calendar getSelectedCalendar() { return selected; }

    public void updateCurrentDate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        monthView.invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) schemes.putAll(map);
        monthView.invalidate();
    }

    /** A day outside the month (0 included) shows the month without selecting a day. */
    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(year, month - 1, 1);
        if (day >= 1 && day <= j.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            select(Calendar.of(year, month, day, year, month), false);
        } else {
            show(year, month);
            selected = Calendar.of(year, month, 0, year, month);
            monthView.requestLayout();
            monthView.invalidate();
        }
    }

    public void scrollToCurrent() {
        updateCurrentDate();
        select(Calendar.of(curYear, curMonth, curDay, curYear, curMonth), false);
    }

    public void scrollToNext() {
        scrollMonths(1);
    }

    public void scrollToPre() {
        scrollMonths(-1);
    }

    private void scrollMonths(int delta) {
        if (!monthMode) {
            java.util.Calendar j = java.util.Calendar.getInstance();
            j.clear();
            j.set(selected.getYear(), selected.getMonth() - 1, Math.max(1, selected.getDay()));
            j.add(java.util.Calendar.DAY_OF_MONTH, 7 * delta);
            select(Calendar.of(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1,
                    j.get(java.util.Calendar.DAY_OF_MONTH), 0, 0), false);
            return;
        }
        int m = shownYear * 12 + shownMonth - 1 + delta;
        int y = m / 12, mo = m % 12 + 1;
        int d = y == curYear && mo == curMonth ? curDay : 1;
        select(Calendar.of(y, mo, d, y, mo), false);
    }

    void select(Calendar c, boolean isClick) {
        show(c.getYear(), c.getMonth());
        selected = Calendar.of(c.getYear(), c.getMonth(), c.getDay(), shownYear, shownMonth);
        Calendar scheme = schemes.get(selected.toString());
        if (scheme != null) {
            selected.setScheme(scheme.getScheme());
            selected.setSchemeColor(scheme.getSchemeColor());
        }
        monthView.requestLayout();
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(selected, isClick);
    }

    private void show(int year, int month) {
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
    }

    void setMonthMode(boolean month) {
        if (monthMode == month) return;
        monthMode = month;
        monthView.requestLayout();
        monthView.invalidate();
        if (viewListener != null) viewListener.onViewChange(month);
    }

    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onPreviewHook() {
        }

        @Override
        protected void onLoopStart(int x, int y) {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
