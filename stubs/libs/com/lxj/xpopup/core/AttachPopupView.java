// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
