// Stand-in for RxHttp (rxhttp.wrapper.utils.Converter), not served by any registry here:
// turns a response body into rawType<types...> with Gson.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass

object Converter {
    private val gson = Gson()

    @Throws(IOException::class)
    fun <R> convertTo(response: Response, rawType: KClass<*>, vararg types: Type): R {
        val type = if (types.isEmpty()) rawType.java else TypeToken.getParameterized(rawType.java, *types).type
        val body = response.body ?: throw IOException("empty body")
        return gson.fromJson<R>(body.string(), type) ?: throw IOException("empty body")
    }
}
