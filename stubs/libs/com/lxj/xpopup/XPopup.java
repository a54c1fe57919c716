// Stand-in for XPopup (com.lxj.xpopup), not served by any registry here: written from the app's callers.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean b) { info.isDestroyOnDismiss = b; return this; }

        public Builder dismissOnBackPressed(boolean b) { info.dismissOnBackPressed = b; return this; }

        public Builder dismissOnTouchOutside(boolean b) { info.dismissOnTouchOutside = b; return this; }

        public Builder hasShadowBg(boolean b) { info.hasShadowBg = b; return this; }

        public Builder autoFocusEditText(boolean b) { info.autoFocusEditText = b; return this; }

        public Builder autoOpenSoftInput(boolean b) { info.autoOpenSoftInput = b; return this; }

        /**
         * Stored but never read by the popups in this stub, unlike XPopup, which moves the popup
         * up above the soft keyboard.
         */
        public Builder moveUpToKeyboard(boolean b) { info.moveUpToKeyboard = b; return this; }

        public Builder isCenterHorizontal(boolean b) { info.isCenterHorizontal = b; return this; }

        public Builder isLightStatusBar(boolean b) { info.isLightStatusBar = b; return this; }

        public Builder offsetX(int x) { info.offsetX = x; return this; }

        public Builder atView(View v) { info.atView = v; return this; }

        /**
         * The animation is ignored in this stub, so popups show and close with none, unlike
         * XPopup, whose builder stores it for the popup to play.
         */
        public Builder popupAnimation(PopupAnimation animation) { return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            if (popup != null) popup.popupInfo = info;
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId, title, content, cancelText,
                    confirmText, confirmListener, cancelListener, isHideCancel);
            popup.popupInfo = info;
            return popup;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            BottomListPopupView popup = new BottomListPopupView(context, title, data, listener);
            popup.popupInfo = info;
            return popup;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            AttachListPopupView popup = new AttachListPopupView(context, data, iconIds, listener);
            popup.popupInfo = info;
            return popup;
        }
    }
}
