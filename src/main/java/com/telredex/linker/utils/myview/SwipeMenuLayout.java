/*
 * Measures the first child as content and sizes the remaining children as menu buttons as tall as
 * the content, laid out beside it just out of view. A swipe scrolls the whole group sideways by up
 * to the menus' total width. onInterceptTouchEvent decides when a gesture becomes a swipe,
 * onTouchEvent follows the finger, and on release a Scroller settles the item fully open or
 * closed, with computeScroll applying each step. The static openView is shared by all instances
 * and records the expanded item, so a touch on another item can close it. It is cleared on close
 * or detach.
 */
package com.telredex.linker.utils.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list item whose first child is the content and whose other children are menu buttons,
 * revealed by swiping the content sideways (to the left unless setLeftSwipe(false)). Only one
 * item is open at a time; with setIos(true) a touch on another item just closes the open one.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * This field is set only in smoothExpand. Because it is static, it holds a reference to the
     * view until smoothClose or onDetachedFromWindow clears it.
     */
    private static SwipeMenuLayout openView;

    private boolean swipeEnable = true;
    private boolean leftSwipe = true;
    private boolean ios = true;
    /**
     * This is the sum of the menu children's measured widths, recomputed in each onMeasure. It
     * bounds the scroll and sets the halfway point for snapping.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    /**
     * Set when a down closed another item while ios is on. It makes onTouchEvent swallow the rest
     * of that gesture.
     */
    private boolean blocked;
    private final int touchSlop;
    private final Scroller scroller;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        setClickable(true);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
    }

    public void setIos(boolean ios) {
        this.ios = ios;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int h = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menus take their natural width but are forced to the content's height, so every
            // button lines up with the row.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        // Only the content sets the group's size. The menus lie outside these bounds and show only
        // when scrolled into view.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // For a left swipe the menus start at the content's right edge and run rightwards.
        // Otherwise they stack leftwards from x 0 into negative coordinates, in child order.
        int x = leftSwipe ? content.getMeasuredWidth() : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            int w = menu.getMeasuredWidth();
            if (leftSwipe) {
                menu.layout(x, 0, x + w, menu.getMeasuredHeight());
                x += w;
            } else {
                menu.layout(x - w, 0, x, menu.getMeasuredHeight());
                x -= w;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                blocked = false;
                // With ios on, returning true claims the gesture so the touched item doesn't react
                // while the other one closes. With ios off the result is false and the touch
                // carries on as usual.
                if (openView != null && openView != this) {
                    openView.smoothClose();
                    blocked = ios;
                    return blocked;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A horizontal move past the touch slop takes the gesture from the children and
                // stops parents from intercepting it. When menuWidth is 0 there is nothing to
                // reveal, so the move is left alone.
                if (swipeEnable && menuWidth > 0 && Math.abs(ev.getX() - downX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on an open item closes it and consumes the up event, so the child under
                // the finger gets a cancel instead of a click.
                if (getScrollX() != 0 && Math.abs(ev.getX() - downX) <= touchSlop) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (blocked) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!swipeEnable) {
                    break;
                }
                // Moving the finger left raises scrollX, and the result is clamped to 0..menuWidth
                // for a left swipe or -menuWidth..0 otherwise. Example: with scrollX 50, the
                // finger going from 300 to 260 and menuWidth 160, to = 90.
                int to = getScrollX() + (int) (lastX - ev.getX());
                to = leftSwipe ? Math.max(0, Math.min(menuWidth, to)) : Math.min(0, Math.max(-menuWidth, to));
                scrollTo(to, 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width the item snaps open; otherwise it snaps shut. Example:
                // with menuWidth 160, a release at 90 (> 80) opens it and a release at 70 closes
                // it.
                if (Math.abs(getScrollX()) > menuWidth / 2) {
                    smoothExpand();
                } else if (getScrollX() != 0) {
                    smoothClose();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothExpand() {
        openView = this;
        int target = leftSwipe ? menuWidth : -menuWidth;
        // Animates from the current offset to the full menu width over 200 ms. invalidate leads to
        // computeScroll, which applies each step of the animation.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
        invalidate();
    }

    /** Slides the content back over the menu. */
    public void smoothClose() {
        if (openView == this) {
            openView = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Keeps moving the scroll and redrawing until the Scroller reports that the animation has
        // finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (openView == this) {
            openView = null;
        }
        // Resetting the scroll means the item shows closed if it is attached again.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
