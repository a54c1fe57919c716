package com.telredex.linker.diyview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog showing the given view in the given theme (the waiting spinner).
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, View view, int theme) {
        super(context, theme);
        setContentView(view);
    }
}
