// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here: the app's
// layout (setLayoutRes; its wheels are found by the ids year, month, day, hour, min, second) or a
// default one built in code, whose submit hands the picked date to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * The content comes from layoutRes if it is set, where only views with those ids that are
 * WheelViews are picked up; otherwise it is a row of six new wheels under a top bar. WheelTime
 * then drives whichever wheels were found and reports each change. customListener receives the
 * content last.
 */
public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options);
        Context c = options.context;
        WheelView[] wheels = new WheelView[6];
        String[] names = {"year", "month", "day", "hour", "min", "second"};
        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(c).inflate(options.layoutRes, overlay, false);
            for (int i = 0; i < 6; i++) {
                int id = c.getResources().getIdentifier(names[i], "id", c.getPackageName());
                View w = id == 0 ? null : content.findViewById(id);
                if (w instanceof WheelView) wheels[i] = (WheelView) w;
            }
        } else {
            LinearLayout row = new LinearLayout(c);
            for (int i = 0; i < 6; i++) {
                wheels[i] = new WheelView(c);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            content = column(c, topBar(() -> {
                if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(getTime(), submitView);
            }), row);
        }
        wheelTime = new WheelTime(wheels, options.type, options.labels, options.cyclic, options.textColorCenter,
                options.startDate, options.endDate, () -> {
            if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(getTime());
        });
        if (options.date != null) wheelTime.setDate(options.date);
        setContent(content);
        if (options.customListener != null) options.customListener.customLayout(content);
    }

    public void setDate(Calendar date) {
        wheelTime.setDate(date != null ? date : Calendar.getInstance());
    }

    private java.util.Date getTime() {
        return wheelTime.getTime();
    }
}
