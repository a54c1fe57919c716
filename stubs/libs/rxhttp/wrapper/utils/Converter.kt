// Stand-in for RxHttp (rxhttp.wrapper.utils.Converter), not served by any registry here:
// turns a response body into rawType<types...> with Gson.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KClass

object Converter {
    // A String target takes an object or array as its JSON text, as callers parsing data as String expect.
    private val gson: Gson = GsonBuilder().registerTypeAdapter(String::class.java, object : TypeAdapter<String>() {
        override fun write(out: JsonWriter, value: String?) {
            out.value(value)
        }

        override fun read(reader: JsonReader): String? = when (reader.peek()) {
            JsonToken.NULL -> { reader.nextNull(); null }
            JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY -> JsonParser.parseReader(reader).toString()
            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            else -> reader.nextString()
        }
    }).create()

    @Throws(IOException::class)
    fun <R> convertTo(response: Response, rawType: KClass<*>, vararg types: Type): R {
        val type = if (types.isEmpty()) rawType.java else TypeToken.getParameterized(rawType.java, *types).type
        val body = response.body ?: throw IOException("empty body")
        return gson.fromJson<R>(body.string(), type) ?: throw IOException("empty body")
    }
}
