/*
 * Callback delivering a confirmed date as separate year, month, day integers.
 */
package com.telredex.linker.myInterface;

public interface OnConfirmYMDListener {
    void onConfirm(int year, int month, int day);
}
