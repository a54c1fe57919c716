/*
 * Adjusts the activity's status bar through window flags and system UI visibility bits. setColor
 * drops translucent mode and lets the window draw the bar background, so setStatusBarColor takes
 * effect. setTransparent first lays content under the bar, then colours the bar transparent
 * through setColor. setTextDark toggles only the light-status-bar bit and keeps the other flags.
 */
package com.telredex.linker.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and text shade.
 */
public class StatusBarUtils {
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status bar ignores setStatusBarColor, so that flag is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Lays the content under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // OR-ing keeps the existing flags. Content now starts under the status bar and must handle
        // that top inset itself.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setColor(activity, Color.TRANSPARENT);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    /** Dark status bar text and icons on a light bar, or light ones. */
    public static void setTextDark(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Dark adds the light-bar bit, which gives dark icons; otherwise the bit is masked out and
        // the icons turn light.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
