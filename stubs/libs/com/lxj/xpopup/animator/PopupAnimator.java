// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: the popups show without animation.
package com.lxj.xpopup.animator;

public abstract class PopupAnimator {
}
