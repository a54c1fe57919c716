// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry here: up to three
// linked wheels of options; submit hands the picked indexes to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three wheels, each hidden until it is filled with String.valueOf of every item. setPicker fills
 * the first wheel. A pick on the first or second wheel refills the wheels after it from the lists
 * at the current indexes, and hides any wheel that has no list. Submit reports all three current
 * indexes, including those of hidden wheels.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        Context c = options.context;
        LinearLayout row = new LinearLayout(c);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(c);
            wheels[i].setCyclic(options.optionsCyclic[i]);
            wheels[i].setTextColorCenter(options.textColorCenter);
            wheels[i].setVisibility(View.GONE);
            final int level = i;
            wheels[i].setOnItemSelectedListener(index -> relink(level));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setContent(column(c, topBar(() -> {
            if (options.optionsSelectListener != null) options.optionsSelectListener.onOptionsSelect(
                    wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), submitView);
        }), row));
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0, options1);
        relink(0);
    }

    private void relink(int level) {
        int i1 = wheels[0].getCurrentItem(), i2 = wheels[1].getCurrentItem();
        if (level == 0) fill(1, options2 != null && i1 < options2.size() ? options2.get(i1) : null);
        if (level <= 1) fill(2, options3 != null && i1 < options3.size() && i2 < options3.get(i1).size() ? options3.get(i1).get(i2) : null);
    }

    private void fill(int level, List<T> data) {
        WheelView w = wheels[level];
        if (data == null) {
            w.setVisibility(View.GONE);
            w.setItems(new ArrayList<>());
            return;
        }
        List<String> items = new ArrayList<>();
        for (T t : data) items.add(String.valueOf(t));
        w.setVisibility(View.VISIBLE);
        w.setItems(items);
    }
}
