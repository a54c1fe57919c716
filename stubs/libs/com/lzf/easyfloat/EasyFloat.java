// Stand-in for EasyFloat (com.lzf.easyfloat), not served by any registry here: the float is the app's
// layout laid over the activity's content at the gravity and offsets given, draggable if asked, kept
// at the side given when let go, and removed again by its tag.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a float as a plain child of the activity's content FrameLayout. dismiss ignores its force
 * argument and always removes the view at once, with no exit animation, where EasyFloat animates
 * the exit unless force is true. Snapping to the right side on release also jumps straight to the
 * edge rather than animating there.
 */
public class EasyFloat {
    private static final Map<String, View> floats = new HashMap<>();
    private final Activity activity;
    private int layoutId;
    private OnInvokeView invokeView;
    private String tag = "default";
    private SidePattern sidePattern;
    private boolean dragEnable = true;
    private int gravity, offsetX, offsetY;

    private EasyFloat(Activity activity) {
        this.activity = activity;
    }

    public static EasyFloat with(Activity activity) {
        return new EasyFloat(activity);
    }

    public static void dismiss(String tag, boolean force) {
        View v = floats.remove(tag);
        if (v != null && v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
    }

    public EasyFloat setLayout(int layoutId, OnInvokeView invokeView) {
        this.layoutId = layoutId;
        this.invokeView = invokeView;
        return this;
    }

    public EasyFloat setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EasyFloat setSidePattern(SidePattern sidePattern) {
        this.sidePattern = sidePattern;
        return this;
    }

    public EasyFloat setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
        return this;
    }

    public EasyFloat setGravity(int gravity, int offsetX, int offsetY) {
        this.gravity = gravity;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public void show() {
        dismiss(tag, true);
        FrameLayout content = activity.findViewById(android.R.id.content);
        View v = LayoutInflater.from(activity).inflate(layoutId, content, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        v.setTranslationX(offsetX);
        v.setTranslationY(offsetY);
        float[] down = new float[4];
        v.setOnTouchListener((view, e) -> {
            if (!dragEnable) return false;
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                down[0] = e.getRawX();
                down[1] = e.getRawY();
                down[2] = view.getTranslationX();
                down[3] = view.getTranslationY();
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                view.setTranslationX(down[2] + e.getRawX() - down[0]);
                view.setTranslationY(down[3] + e.getRawY() - down[1]);
            } else if (e.getAction() == MotionEvent.ACTION_UP && sidePattern == SidePattern.RIGHT) {
                view.setTranslationX(content.getWidth() - view.getRight());
            }
            return false;
        });
        content.addView(v, lp);
        floats.put(tag, v);
        if (invokeView != null) invokeView.invoke(v);
    }
}
