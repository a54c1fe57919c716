package com.telredex.linker.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Measuring a view before layout, and fixing its height.
 */
public class MeasureUtil {
    /** The height the view wants at its current width (unbounded height). */
    public static int getHeight(View view) {
        int width = view.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
