package com.telredex.linker.utils.gson;

import java.io.Serializable;

/**
 * The meta block of every server reply: success flag, message and code.
 */
public class Meta implements Serializable {

    public boolean success;
    public String message;
    public int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
