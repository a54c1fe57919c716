// Stand-in for CalendarView (com.haibin.calendarview), not served by any registry here: draws the shown
// month (or, shrunk, the week of the selected day) as a 7-column grid through the subclass's hooks;
// a tap selects the day under it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    protected int mItemWidth, mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = paint(0xFF333333), mOtherMonthTextPaint = paint(0xFFBBBBBB),
            mCurDayTextPaint = paint(0xFFFF4444), mSchemeTextPaint = paint(0xFF333333),
            mSelectTextPaint = paint(Color.WHITE), mCurMonthLunarTextPaint = paint(0xFF999999),
            mSchemePaint = paint(0xFFFFB400), mSelectedPaint = paint(0xFF05BA9A);
    CalendarView owner;

    public MonthView(Context context) {
        super(context);
    }

    private Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(14 * getContext().getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    protected abstract void onPreviewHook();

    protected abstract void onLoopStart(int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** The days shown: whole weeks from the Sunday on or before the 1st, or the selected day's week. */
    List<Calendar> days() {
        int y = owner.shownYear, m = owner.shownMonth;
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(y, m - 1, 1);
        int lead = j.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int count = lead + j.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        count = (count + 6) / 7 * 7;
        j.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(Calendar.of(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1,
                    j.get(java.util.Calendar.DAY_OF_MONTH), y, m));
            j.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        // Shrunk, this same MonthView draws the selected day's week, whereas CalendarView draws
        // that week through a separate WeekView class named by its week_view attribute.
        if (!owner.monthMode) {
            int sel = 0;
            for (int i = 0; i < list.size(); i++) if (list.get(i).toString().equals(owner.selected.toString())) sel = i;
            list = new ArrayList<>(list.subList(sel / 7 * 7, sel / 7 * 7 + 7));
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = owner == null ? 6 : days().size() / 7;
        // Each row is a fixed 52dp here, whereas CalendarView takes the row height from its
        // calendar_height attribute.
        int h = (int) (rows * 52 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (owner == null) return;
        List<Calendar> days = days();
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / Math.max(1, days.size() / 7);
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar c = days.get(i);
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            Calendar scheme = owner.schemes.get(c.toString());
            boolean hasScheme = scheme != null;
            if (hasScheme) {
                c.setScheme(scheme.getScheme());
                c.setSchemeColor(scheme.getSchemeColor());
                // A scheme color of 0 leaves mSchemePaint at the color it last held, whereas
                // CalendarView falls back to its scheme theme color.
                if (scheme.getSchemeColor() != 0) mSchemePaint.setColor(scheme.getSchemeColor());
            }
            boolean isSelected = c.toString().equals(owner.selected.toString());
            onLoopStart(x, y);
            boolean drawScheme = true;
            if (isSelected) drawScheme = onDrawSelected(canvas, c, x, y, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, c, x, y);
            onDrawText(canvas, c, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && owner != null && mItemWidth > 0 && mItemHeight > 0) {
            List<Calendar> days = days();
            int i = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (i >= 0 && i < days.size()) owner.select(days.get(i), true);
        }
        return true;
    }
}
