/*
 * Keeps a parent ScrollView from taking over gestures that start inside this layout; setScrollView
 * must be called before any touch arrives, as the reference is used unchecked.
 */
package com.telredex.linker.functional.dataVisualization.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class LinearLayoutContainer extends LinearLayout {
    public LinearLayoutContainer(Context context) {
        super(context);
    }

    public LinearLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ScrollView scrollView;

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Every action but ACTION_UP tells the ScrollView not to intercept; ACTION_UP lifts that.
     * Returning false still passes events to children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Consuming whatever reaches here keeps the gesture from bubbling to the ScrollView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
