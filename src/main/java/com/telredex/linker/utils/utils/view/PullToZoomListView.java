/*
 * Adds nothing to ListView. Its three constructors pass straight through, so it behaves as a plain
 * list wherever it is inflated or created.
 */
package com.telredex.linker.utils.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of the work page, under a header picture. */
public class PullToZoomListView extends ListView {

    public PullToZoomListView(Context context) {
        super(context);
    }

    public PullToZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToZoomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
