// Stand-in for RxHttp (rxhttp.wrapper.exception.ParseException), not served by any registry here:
// a response that arrived but whose content says the call failed.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
