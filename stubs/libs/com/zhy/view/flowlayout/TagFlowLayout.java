// Stand-in for FlowLayout (com.zhy.view.flowlayout), not served by any registry here: shows one view per
// adapter item; a tap toggles the tag's selection and reports the selected positions.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private final Set<Integer> selected = new TreeSet<>();
    private OnSelectListener listener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View v = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            v.setOnClickListener(view -> {
                if (!selected.remove(position)) selected.add(position);
                view.setSelected(selected.contains(position));
                if (listener != null) listener.onSelected(new TreeSet<>(selected));
            });
            addView(v);
        }
    }

    public void setOnSelectListener(OnSelectListener l) {
        listener = l;
    }
}
