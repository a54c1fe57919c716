// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here: written from the app's callers.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) { options.type = type; return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean b) { options.outSideCancelable = b; return this; }

    public TimePickerBuilder isCyclic(boolean b) { options.cyclic = b; return this; }

    /**
     * The flag is ignored in this stub, unlike Android-PickerView, which stores it in its options
     * to decide whether the unit labels show only beside the selected centre item.
     */
    public TimePickerBuilder isCenterLabel(boolean b) { return this; }

    /** The minute wheel here always steps by one minute, which is what closing the x10 mode asks for. */
    public TimePickerBuilder closeMinuteX10(boolean close) { return this; }

    public TimePickerBuilder setDate(Calendar date) { options.date = date; return this; }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /** Earliest selectable time: the given one. */
    public TimePickerBuilder setstartDate(Calendar startDate) {
        options.startDate = startDate;
        return this;
    }

    /** Earliest selectable time: now. */
    public TimePickerBuilder setstartDate() {
        return setstartDate(Calendar.getInstance());
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) { options.submitColor = color; return this; }

    public TimePickerBuilder setCancelColor(int color) { options.cancelColor = color; return this; }

    public TimePickerBuilder setTitleText(String text) { options.titleText = text; return this; }

    public TimePickerBuilder setTitleColor(int color) { options.titleColor = color; return this; }

    public TimePickerBuilder setDecorView(ViewGroup decorView) { options.decorView = decorView; return this; }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
