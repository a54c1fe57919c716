// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: written from the app's callers.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
