/*
 * Mirrors this scroll view's horizontal position onto one registered view. setScrollView stores
 * the target, and every scroll change copies the new x to it while keeping the target's own y.
 * Until a target is set, or after null is set, scrolling moves only this view.
 */
package com.telredex.linker.functional.dataVisualization.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/** A HorizontalScrollView that scrolls a second view along with itself (a table's title row). */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private View mView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(View view) {
        mView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The target is scrolled only when its x actually differs, which avoids redundant scrollTo
        // calls.
        if (mView != null && mView.getScrollX() != l) {
            mView.scrollTo(l, mView.getScrollY());
        }
    }
}
