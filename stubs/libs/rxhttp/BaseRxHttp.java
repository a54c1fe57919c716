// Stand-in for RxHttp (rxhttp.BaseRxHttp, the Java base of the generated RxHttp), not served by
// any registry here. Declares asParser and, in Java as rxhttp-compiler generates it, asBaseBeanList
// for the app's ResponseParser, so Kotlin callers see its List as a platform type.
package rxhttp;

import com.google.gson.reflect.TypeToken;
import com.telredex.linker.rxhttpCusAbout.ResponseParser;

import java.util.List;

import io.reactivex.Observable;
import rxhttp.wrapper.parse.TypeParser;

public abstract class BaseRxHttp {
    public abstract <T> Observable<T> asParser(TypeParser<T> parser);

    public <T> Observable<List<T>> asBaseBeanList(Class<T> type) {
        return asParser(new ResponseParser<>(TypeToken.getParameterized(List.class, type).getType()));
    }
}
