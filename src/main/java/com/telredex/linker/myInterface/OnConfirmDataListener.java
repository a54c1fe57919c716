/*
 * Callback invoked on confirmation with a single String value.
 */
package com.telredex.linker.myInterface;

public interface OnConfirmDataListener {
    void onConfirm(String data);
}
