/*
 * Callback reporting a confirmation along with a boolean checked state.
 */
package com.telredex.linker.myInterface;

public interface OnConfirmCheckListener {
    void onConfirm(boolean isCheck);
}
