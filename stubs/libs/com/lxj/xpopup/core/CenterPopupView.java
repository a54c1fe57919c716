// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: written from the app's callers.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
