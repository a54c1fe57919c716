// Stand-in for PreventKeyboardBlockUtil (com.hyb.library), not served by any registry here: while
// registered, moves the given view up by the height the soft keyboard covers.
package com.hyb.library;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.WeakHashMap;

public class PreventKeyboardBlockUtil {
    private static final WeakHashMap<Activity, PreventKeyboardBlockUtil> instances = new WeakHashMap<>();
    private final Activity activity;
    private View btnView;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = this::onLayout;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        PreventKeyboardBlockUtil util = instances.get(activity);
        if (util == null) {
            util = new PreventKeyboardBlockUtil(activity);
            instances.put(activity, util);
        }
        return util;
    }

    public PreventKeyboardBlockUtil setBtnView(View view) {
        btnView = view;
        return this;
    }

    public void register() {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void unRegister() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        if (btnView != null) btnView.setTranslationY(0);
    }

    private void onLayout() {
        if (btnView == null) return;
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int covered = root.getHeight() - visible.bottom;
        btnView.setTranslationY(covered > root.getHeight() / 5 ? -covered : 0);
    }
}
