// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), not served by any registry here: a dialog is a
// dimmed full-screen layer on the activity's decor view holding its content at the centre or bottom;
// a tap outside or back closes it while it is cancelable.
package com.kongzue.dialog.util;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {
    protected final AppCompatActivity activity;
    protected final FrameLayout layer;
    private boolean cancelable = true;

    protected BaseDialog(AppCompatActivity activity) {
        this.activity = activity;
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x7F000000);
        layer.setOnClickListener(v -> {
            if (cancelable) doDismiss();
        });
        layer.setFocusableInTouchMode(true);
        layer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && cancelable) doDismiss();
            return true;
        });
    }

    protected void showContent(View content, int gravity, int width) {
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        layer.addView(content, lp);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.requestFocus();
    }

    protected void setCancelableFlag(boolean b) {
        cancelable = b;
    }

    public void doDismiss() {
        if (layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
    }

}
