// Stand-in for RxHttp (rxhttp.*, com.github.liujingxing.rxhttp), not served by any registry here:
// a source of OkHttp calls, what the app's Kotlin helpers extend.
package rxhttp.wrapper;

import okhttp3.Call;

public interface CallFactory {
    Call newCall();
}
