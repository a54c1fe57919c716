/*
 * Sets the light-status-bar flag when dark is true, which gives dark status bar icons, and clears
 * it otherwise. All other system UI flags are kept as they were.
 */
package com.telredex.linker.utils.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar text shade for light pages.
 */
public class StatusTextColor {
    public static void setLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
