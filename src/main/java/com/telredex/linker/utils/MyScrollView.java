package com.telredex.linker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mGestureDetector = new GestureDetector(context, new YScrollDetector());
        // No fading edge at the top and bottom
        setFadingEdgeLength(0);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so the detector only sees events that ScrollView itself would
        // intercept. Both must agree before the touch is taken from the child views.
        return super.onInterceptTouchEvent(event) && mGestureDetector.onTouchEvent(event);
    }

    /**
     * Its one override, onScroll, returns true only for a mainly vertical scroll.
     */
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The detector claims a scroll only when it is mainly vertical
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }
}
