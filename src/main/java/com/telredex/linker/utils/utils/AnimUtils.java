/*
 * Animates a view open. It measures the view's full height at the parent's width, sets its height
 * to 0 and makes it visible, then grows the height in its layout params to that target over 250
 * ms.
 */
package com.telredex.linker.utils.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * View animations.
 */
public class AnimUtils {
    /** Shows the view by growing it from zero to its natural height. */
    public static void expand(View view) {
        // The view must already have a parent that has been laid out, because that parent's width
        // decides how wrapped content measures.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int target = view.getMeasuredHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = 0;
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            // The same params object is reused on every frame. setLayoutParams is what makes each
            // new height take effect.
            params.height = (int) a.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.start();
    }
}
