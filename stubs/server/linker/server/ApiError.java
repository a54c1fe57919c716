// Stand-in for the company backend: an error answered with the server's error meta (success=false).
package linker.server;

import com.google.gson.JsonElement;

public class ApiError extends RuntimeException {
    public final int code;
    public final JsonElement data;

    public ApiError(int code, String message) {
        this(code, message, null);
    }

    public ApiError(int code, String message, JsonElement data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
