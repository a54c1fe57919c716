package com.telredex.linker.ui.activity_.meeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The root of the floating window shown while the meeting screen is shared. */
public class BaseFloatingView extends FrameLayout {

    public BaseFloatingView(Context context) {
        super(context);
    }

    public BaseFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
