package com.telredex.linker.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Enlarges the touch area of small views.
 */
public class MyExpandViewUtils {
    private static final MyExpandViewUtils INSTANCE = new MyExpandViewUtils();

    public static MyExpandViewUtils getInstance() {
        return INSTANCE;
    }

    /** Extends view's touch area by the given pixels on each side, through its parent. */
    public void expandViewTouchDelegate(View view, float top, float bottom, float left, float right) {
        View parent = (View) view.getParent();
        parent.post(() -> {
            Rect bounds = new Rect();
            view.setEnabled(true);
            view.getHitRect(bounds);
            bounds.top -= (int) top;
            bounds.bottom += (int) bottom;
            bounds.left -= (int) left;
            bounds.right += (int) right;
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
