// Stand-in for RxHttp (rxhttp.wrapper.parse.TypeParser), not served by any registry here:
// a response parser that knows the Java types it parses into.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class TypeParser<T> {

    protected final Type[] types;

    /** Reads the type argument a subclass gives, e.g. {@code new MyParser<List<Foo>>() {}}. */
    protected TypeParser() {
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) throw new RuntimeException("Missing type parameter.");
        types = ((ParameterizedType) superType).getActualTypeArguments();
    }

    public TypeParser(Type type) {
        types = new Type[]{type};
    }

    public abstract T onParse(Response response) throws IOException;
}
