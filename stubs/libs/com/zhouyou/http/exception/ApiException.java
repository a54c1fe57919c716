// Stand-in for EasyHttp (com.zhouyou.http.exception.ApiException), not served by any registry
// here: why a request failed (a transport error, or an HTTP status other than 2xx).
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
