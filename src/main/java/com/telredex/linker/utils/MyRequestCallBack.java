/*
 * Callback that receives whether a requested permission set was fully granted.
 */
package com.telredex.linker.utils;

public interface MyRequestCallBack {
    public void onResult(boolean isSuccess);
}
