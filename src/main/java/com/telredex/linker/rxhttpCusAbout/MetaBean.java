/*
 * Plain holder of a status code, a message and a success flag. Unset fields keep Java defaults:
 * code 0, message null and success false, so a missing flag reads as failure.
 */
package com.telredex.linker.rxhttpCusAbout;

/**
 * 返回结果的状态 {code, message, success}
 */
public class MetaBean {
    private int code;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
