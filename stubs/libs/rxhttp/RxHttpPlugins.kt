// Stand-in for RxHttp (rxhttp.RxHttpPlugins), not served by any registry here: holds the OkHttp
// client every RxHttp request uses and the folder its CacheMode cache lives in.
package rxhttp

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.encodeUtf8
import java.io.File

object RxHttpPlugins {
    private var client: OkHttpClient? = null
    private var cacheDir: File? = null

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        client = okHttpClient
        return this
    }

    @JvmStatic
    fun setCache(dir: File): RxHttpPlugins {
        dir.mkdirs()
        cacheDir = dir
        return this
    }

    @JvmStatic
    @Synchronized
    fun getOkHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }

    private fun file(key: String): File? = cacheDir?.let { File(it, key.encodeUtf8().md5().hex()) }

    /**
     * A cached reply returns as a bare 200 carrying only the saved content type and body, with no
     * other headers, while the library's cache stores the whole response.
     */
    internal fun readCache(key: String, request: Request): Response? {
        val f = file(key)?.takeIf { it.isFile } ?: return null
        val lines = f.readText().split('\n', limit = 2)
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK (cache)")
            .body(lines.getOrElse(1) { "" }.toResponseBody(lines[0].toMediaTypeOrNull())).build()
    }

    internal fun writeCache(key: String, contentType: String, body: String) {
        file(key)?.writeText(contentType + "\n" + body)
    }
}
