// Stand-in for CalendarView (com.haibin.calendarview), not served by any registry here: the container
// of a CalendarView; expand shows the whole month, shrink only the selected day's week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean team;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void isTeam(boolean team) {
        this.team = team;
    }

    public boolean isExpand() {
        CalendarView cv = calendarView();
        return cv == null || cv.monthMode;
    }

    public void expand() {
        CalendarView cv = calendarView();
        if (cv != null) cv.setMonthMode(true);
    }

    public void shrink() {
        CalendarView cv = calendarView();
        if (cv != null) cv.setMonthMode(false);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof CalendarView) return (CalendarView) v;
        }
        return null;
    }
}
