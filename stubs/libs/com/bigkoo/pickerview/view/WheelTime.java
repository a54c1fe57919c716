// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here: binds the
// year/month/day/hour/minute/second wheels to one date kept inside the range.
package com.bigkoo.pickerview.view;

import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels;
    private final Calendar start, end;
    private final Calendar current = Calendar.getInstance();
    private final Runnable onChange;

    WheelTime(WheelView[] wheels, boolean[] type, String[] labels, boolean cyclic, int centerColor,
              Calendar start, Calendar end, Runnable onChange) {
        this.wheels = wheels;
        this.start = start != null ? start : new Calendar.Builder().setDate(1900, 0, 1).build();
        this.end = end != null ? end : new Calendar.Builder().setDate(2100, 11, 31).setTimeOfDay(23, 59, 59).build();
        this.onChange = onChange;
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setVisibility(type[i] ? android.view.View.VISIBLE : android.view.View.GONE);
            wheels[i].setLabel(labels[i]);
            wheels[i].setCyclic(cyclic);
            wheels[i].setTextColorCenter(centerColor);
            wheels[i].setOnItemSelectedListener(index -> changed());
        }
        setDate(current);
    }

    void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        refresh();
    }

    Date getTime() {
        return current.getTime();
    }

    private void changed() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = current.get(FIELDS[i]);
            if (wheels[i] == null || wheels[i].getVisibility() != android.view.View.VISIBLE) continue;
            v[i] = wheels[i].getCurrentItem() + (i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1], 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        setDate(c);
        if (onChange != null) onChange.run();
    }

    private void clamp() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    private void refresh() {
        int y0 = start.get(Calendar.YEAR);
        // Every wheel lists its full range (months 1 to 12, minutes 0 to 59) even in the first or
        // last year, and a pick outside the range is pulled back to start or end afterwards; the
        // library narrows those wheels at the edges of the range.
        int[][] ranges = {{y0, end.get(Calendar.YEAR)}, {1, 12}, {1, current.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        int[] selected = {current.get(Calendar.YEAR) - y0, current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH) - 1, current.get(Calendar.HOUR_OF_DAY),
                current.get(Calendar.MINUTE), current.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            List<String> items = new ArrayList<>();
            for (int n = ranges[i][0]; n <= ranges[i][1]; n++) items.add(i == 0 ? String.valueOf(n) : String.format(Locale.US, "%02d", n));
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(selected[i]);
        }
    }
}
