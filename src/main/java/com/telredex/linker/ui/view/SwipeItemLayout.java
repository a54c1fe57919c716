/*
 * Defines a swipeable list row built on SwipeMenuLayout, plus a RecyclerView touch listener that
 * closes any other open row as soon as a new touch starts. The listener only watches touches and
 * never consumes them, so taps and scrolls still reach the list and its rows.
 */
package com.telredex.linker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telredex.linker.utils.myview.SwipeMenuLayout;

/** A RecyclerView item with menu buttons behind its content, revealed by swiping left. */
public class SwipeItemLayout extends SwipeMenuLayout {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Added to the list: a touch anywhere but on the open item closes that item. */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The context argument is not used.
         */
        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Only the start of a touch matters. A row counts as open when its scroll offset is
            // not zero, and the row under the finger is left alone so that its own swipe or tap
            // can go on.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    if (child != touched && child instanceof SwipeItemLayout && child.getScrollX() != 0) {
                        ((SwipeItemLayout) child).smoothClose();
                    }
                }
            }
            // Returning false leaves the event with the RecyclerView and its children, so
            // onTouchEvent here is never called.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
