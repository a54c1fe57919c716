package com.telredex.linker.ui.activity_.workreport.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Small view effects of the report feed.
 */
public class Utils {
    /** Fades the view in when animate is set. */
    public static void startAlphaAnimation(View view, boolean animate) {
        if (!animate) return;
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        view.startAnimation(animation);
    }
}
