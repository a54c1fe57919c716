package com.telredex.linker.diyview;

import android.content.Context;
import android.util.AttributeSet;

/** The same centred-hint search field, used by the member selection screen. */
public class CenteredEditText_ extends CenteredEditText {

    public CenteredEditText_(Context context) {
        super(context);
    }

    public CenteredEditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredEditText_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
