// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller), not served by any registry
// here: a NestedScrollView that stacks the children of its layout vertically and scrolls them as one.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public class ConsecutiveScrollerLayout extends NestedScrollView {
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private final LinearLayout column;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 0) {
            View c = getChildAt(0);
            ViewGroup.LayoutParams p = c.getLayoutParams();
            LinearLayout.LayoutParams lp = p instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) p) : new LinearLayout.LayoutParams(p);
            removeViewAt(0);
            column.addView(c, lp);
        }
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener l) {
        setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            if (l != null) l.onScrollChange(v, y, oldY, 0);
        });
    }
}
