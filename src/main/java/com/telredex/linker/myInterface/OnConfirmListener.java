/*
 * Callback invoked on confirmation, carrying no arguments at all.
 */
package com.telredex.linker.myInterface;

public interface OnConfirmListener {
    void onConfirm();
}
