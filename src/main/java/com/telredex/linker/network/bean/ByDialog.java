/*
 * Pairs a Dialog and a PopupWindow given at construction, with no null check on either, and
 * carries an integer influenceTouch setting that starts at 1; the static constants name two
 * display styles and a no-dialog value.
 */
package com.telredex.linker.network.bean;

import android.app.Dialog;
import android.widget.PopupWindow;

public class ByDialog {

    public static final int DIALOG_TYPE_DIALOG = 1; //对话框样式
    public static final int DIALOG_TYPE_POPUPWINDOW = 2; //popupwindow样式

    public static final int NO_DIALOG = -1;

    private Dialog mDialog;
    private PopupWindow mPopupWindow;
    private int influenceTouch = 1;

    public ByDialog(Dialog dialog, PopupWindow popupWindow) {
        mDialog = dialog;
        mPopupWindow = popupWindow;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public void setInfluenceTouch(int influenceTouch) {
        this.influenceTouch = influenceTouch;
    }

    public int getInfluenceTouch() {
        return influenceTouch;
    }
}
