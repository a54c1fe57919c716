/*
 * Callback invoked on confirmation with an untyped Object payload.
 */
package com.telredex.linker.myInterface;

public interface OnConfirmObjectListener {
    void onConfirm(Object object);
}
