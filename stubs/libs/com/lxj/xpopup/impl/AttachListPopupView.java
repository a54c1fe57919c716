// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: a list of texts next to the
// atView; tapping one dismisses and hands its position and text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        BottomListPopupView.fill(this, contentFrame, null, data, listener);
    }
}
