/*
 * Custom month grid for the calendar library. Each day cell is drawn as a centred circle for a
 * selected day or for a day with a scheme mark, then the day number is drawn over it. The library
 * calls onPreviewHook before drawing, which sizes the circle radius from the cell dimensions; each
 * draw callback then uses that radius. A selected day also shows its weekday name below the
 * number.
 */
package com.telredex.linker.diyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.HashMap;

public class SimpleMonthView extends MonthView {
    private static final String TAG = "SimpleMonthView-";
    private int mRadius;
    /**
     * Maps the week index 0–6 to weekday names, starting with Sunday. The table is static, so all
     * instances share it. Any index outside 0–6 returns null.
     */
    private static HashMap<Integer, String> hashMapWeek = new HashMap<>();
    static {
        hashMapWeek.put(0, "星期日");
        hashMapWeek.put(1, "星期一");
        hashMapWeek.put(2, "星期二");
        hashMapWeek.put(3, "星期三");
        hashMapWeek.put(4, "星期四");
        hashMapWeek.put(5, "星期五");
        hashMapWeek.put(6, "星期六");
    }

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer math divides before multiplying: a 100×80 cell gives min 80, then 80/5 = 16,
        // then ×2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The selection circle is centred in the cell and uses the same radius as scheme circles.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // For a selected day, the number is lifted by a sixth of the cell height and the weekday
        // sits a tenth below the normal baseline. A 120-pixel cell gives −20 and +12.
        int topy = y - mItemHeight/6;
        if (isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()),cx,mTextBaseLine+topy,mSelectTextPaint);
            canvas.drawText( hashMapWeek.get(calendar.getWeek()),cx,mTextBaseLine+y+mItemHeight/10,mCurMonthLunarTextPaint);
            Log.v(TAG, "" +calendar.getWeek());
        } else if (hasScheme) {
            // The text paint is chosen in order: today first, then days in the current month, then
            // days from adjacent months.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

        }

    }
}
