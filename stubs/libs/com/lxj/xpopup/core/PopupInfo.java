// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: the options XPopup.Builder collects.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput;
    public boolean moveUpToKeyboard = true;
    public boolean isCenterHorizontal;
    public boolean isLightStatusBar;
    public int offsetX;
    public View atView;
}
