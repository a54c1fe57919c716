// Stand-in for EasyHttp (com.zhouyou.http.request.BaseRequest), not served by any registry here:
// headers and params of one request, run over OkHttp; the body is handed to the callback on the
// main thread (as a String, or parsed with Gson into the callback's type).
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    BaseRequest(String url) {
        this.url = url;
        headers.putAll(EasyHttp.getCommonHeaders().headersMap);
        params.putAll(EasyHttp.getCommonParams().urlParamsMap);
    }

    public R headers(String key, String value) {
        if (value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(String key, Object value) {
        if (value != null) params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R params(Map<String, ?> map) {
        if (map != null) for (Map.Entry<String, ?> e : map.entrySet()) params(e.getKey(), e.getValue());
        return (R) this;
    }

    /** The request without its headers: URL, method and body. */
    protected abstract Request.Builder build();

    public <T> void execute(SimpleCallBack<T> callBack) {
        Request.Builder builder = build();
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        Handler main = new Handler(Looper.getMainLooper());
        EasyHttp.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures get code -1 here rather than the error codes EasyHttp's own
                // exception mapping assigns.
                main.post(() -> callBack.onError(new ApiException(e, -1)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.message());
                    String body = r.body() == null ? "" : r.body().string();
                    T result = parse(callBack, body);
                    main.post(() -> callBack.onSuccess(result));
                } catch (Exception e) {
                    // A non-2xx reply or a body Gson cannot parse ends here with the reply's
                    // status, so a parse failure on a 200 reply reports 200 where EasyHttp reports
                    // a parse-error code.
                    main.post(() -> callBack.onError(new ApiException(e, response.code())));
                }
            }
        });
    }

    private static <T> T parse(SimpleCallBack<T> callBack, String body) {
        Type superType = callBack.getClass().getGenericSuperclass();
        Type type = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : String.class;
        return type == String.class ? (T) body : new Gson().fromJson(body, type);
    }
}
