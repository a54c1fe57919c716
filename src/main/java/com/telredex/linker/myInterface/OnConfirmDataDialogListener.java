/*
 * Callback delivering confirmed String data plus the BaseDialog it came from.
 */
package com.telredex.linker.myInterface;

import com.kongzue.dialog.util.BaseDialog;

public interface OnConfirmDataDialogListener {
    void onConfirm(String data, BaseDialog dialog);
}
