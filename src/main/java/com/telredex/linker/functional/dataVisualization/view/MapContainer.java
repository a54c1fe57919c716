/*
 * A CardView that stops an enclosing ScrollView from intercepting touches during a gesture inside
 * it and releases it on ACTION_UP; setScrollView must be called first, as the reference is used
 * unchecked.
 */
package com.telredex.linker.functional.dataVisualization.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

public class MapContainer extends CardView {
    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ScrollView scrollView;

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * Returning false leaves events flowing to the card's children.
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
     * Touches no child consumes stop here instead of reaching the ScrollView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
