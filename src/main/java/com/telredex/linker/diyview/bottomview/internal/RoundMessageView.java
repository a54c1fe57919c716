/*
 * A FrameLayout subclass that only forwards the three standard view constructors and adds no
 * drawing or state of its own.
 */
package com.telredex.linker.diyview.bottomview.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The round message badge of a bottom tab. */
public class RoundMessageView extends FrameLayout {

    public RoundMessageView(Context context) {
        super(context);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
