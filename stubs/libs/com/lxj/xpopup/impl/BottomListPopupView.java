// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: a list of texts at the
// bottom; tapping one dismisses and hands its position and text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        fill(this, contentFrame, title, data, listener);
    }

    static void fill(BasePopupView popup, FrameLayout frame, CharSequence title, String[] data, OnSelectListener listener) {
        Context c = frame.getContext();
        int p = (int) (14 * c.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView t = new TextView(c);
            t.setText(title);
            t.setTextColor(Color.GRAY);
            t.setGravity(Gravity.CENTER);
            t.setPadding(p, p, p, p);
            list.addView(t);
        }
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(c);
            item.setText(data[i]);
            item.setTextSize(16);
            item.setTextColor(Color.BLACK);
            item.setGravity(Gravity.CENTER);
            item.setPadding(p, p, p, p);
            item.setOnClickListener(v -> {
                // Dismisses before calling the listener in this stub, unlike XPopup, which calls
                // onSelect first and then dismisses.
                popup.dismiss();
                if (listener != null) listener.onSelect(position, data[position]);
            });
            list.addView(item);
        }
        frame.addView(list);
    }
}
