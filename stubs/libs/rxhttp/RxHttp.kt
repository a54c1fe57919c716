// Stand-in for RxHttp (rxhttp.RxHttp, the class rxhttp-compiler generates), not served by any
// registry here. Builds an OkHttp request to the URL given, runs it on the client RxHttpPlugins
// holds (honouring the CacheMode), and parses the body: as a string, with Gson, or through the
// app's own ResponseParser for the BaseBean envelope (asBaseBeanList(Class) is in BaseRxHttp).
// The map's web service (https://apis.map.qq.com/) is asked at the base the system property
// "linker.mapWebService" names, when set (e.g. the backend stand-in's http://127.0.0.1:PORT/map/).
package rxhttp

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telredex.linker.rxhttpCusAbout.PageList
import com.telredex.linker.rxhttpCusAbout.ResponseParser
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.callback.UriFactory
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.TypeParser
import java.io.IOException
import java.util.concurrent.TimeUnit

/** The map's web service, whose base the system property "linker.mapWebService" replaces when set. */
private const val MAP_WEB_SERVICE = "https://apis.map.qq.com/"

abstract class RxHttp<P, R : RxHttp<P, R>> protected constructor(
    url: String,
    /** the parameters added so far, in the form the request kind sends them */
    @JvmField protected val param: P
) : BaseRxHttp(), CallFactory {
    /** The URL asked: the map's web service's at the base "linker.mapWebService" names, when set. */
    @JvmField protected val url: String = System.getProperty("linker.mapWebService")
        ?.takeIf { url.startsWith(MAP_WEB_SERVICE) }?.let { it + url.removePrefix(MAP_WEB_SERVICE) } ?: url
    private val headers = Headers.Builder()
    private var connectTimeout = 0L
    private var readTimeout = 0L
    private var writeTimeout = 0L
    private var cacheMode = CacheMode.ONLY_NETWORK
    private var cacheKey: String? = null
    private var sync = false

    @Suppress("UNCHECKED_CAST")
    protected fun self(): R = this as R

    abstract fun add(key: String, value: Any?): R

    fun addAll(map: Map<String, *>): R {
        for ((k, v) in map) add(k, v)
        return self()
    }

    fun addHeader(key: String, value: String?): R {
        if (value != null) headers.addUnsafeNonAscii(key, value)
        return self()
    }

    fun connectTimeout(millis: Long): R = self().also { connectTimeout = millis }
    fun readTimeout(millis: Long): R = self().also { readTimeout = millis }
    fun writeTimeout(millis: Long): R = self().also { writeTimeout = millis }
    fun setCacheMode(mode: CacheMode): R = self().also { cacheMode = mode }
    fun setCacheKey(key: String): R = self().also { cacheKey = key }

    /** Runs the request on the subscribing thread instead of an io thread. */
    fun setSync(): R = self().also { sync = true }

    /** The request without its headers: URL, method and body. */
    protected abstract fun request(builder: Request.Builder): Request.Builder

    private fun buildRequest(): Request = request(Request.Builder().headers(headers.build())).build()

    private fun client(): OkHttpClient {
        val base = RxHttpPlugins.getOkHttpClient()
        if (connectTimeout <= 0 && readTimeout <= 0 && writeTimeout <= 0) return base
        return base.newBuilder().apply {
            if (connectTimeout > 0) connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            if (readTimeout > 0) readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            if (writeTimeout > 0) writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        }.build()
    }

    override fun newCall(): Call = client().newCall(buildRequest())

    /** Runs the request as the CacheMode says; a status other than 2xx is an HttpStatusCodeException. */
    @Throws(IOException::class)
    internal fun execute(): Response = execute {}

    private fun execute(onCall: (Call) -> Unit): Response {
        val request = buildRequest()
        val key = cacheKey ?: request.url.toString() + (request.body?.takeIf { it.contentLength() in 0..65536 }
            ?.let { Buffer().also { b -> it.writeTo(b) }.readUtf8() } ?: "")
        return when (cacheMode) {
            CacheMode.ONLY_NETWORK -> network(request, null, onCall)
            CacheMode.ONLY_CACHE -> RxHttpPlugins.readCache(key, request) ?: throw IOException("no cache for $key")
            CacheMode.NETWORK_SUCCESS_WRITE_CACHE -> network(request, key, onCall)
            CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK -> RxHttpPlugins.readCache(key, request) ?: network(request, key, onCall)
            CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE -> try {
                network(request, key, onCall)
            } catch (e: IOException) {
                RxHttpPlugins.readCache(key, request) ?: throw e
            }
        }
    }

    private fun network(request: Request, cacheKey: String?, onCall: (Call) -> Unit): Response {
        val call = client().newCall(request)
        onCall(call)
        val response = call.execute()
        if (!response.isSuccessful) {
            response.close()
            throw HttpStatusCodeException(response)
        }
        if (cacheKey == null) return response
        val type = response.body?.contentType()
        val text = response.body?.string() ?: ""
        RxHttpPlugins.writeCache(cacheKey, type?.toString() ?: "", text)
        return response.newBuilder().body(text.toResponseBody(type)).build()
    }

    /** Disposing cancels the call; a failure after that is dropped. */
    private fun <T> observe(parse: (Response) -> T): Observable<T> {
        val o = Observable.create<T> { emitter ->
            try {
                val value = execute { call -> emitter.setCancellable { call.cancel() } }.use(parse)
                emitter.onNext(value!!)
                emitter.onComplete()
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
        return if (sync) o else o.subscribeOn(Schedulers.io())
    }

    fun asString(): Observable<String> = observe { it.body?.string() ?: "" }

    fun <T> asClass(type: Class<T>): Observable<T> = observe { Gson().fromJson(it.body!!.charStream(), type) }

    override fun <T> asParser(parser: TypeParser<T>): Observable<T> = observe { parser.onParse(it) }

    /** The body goes to the Uri the factory gives. */
    fun asDownload(factory: UriFactory): Observable<Uri> = observe { response ->
        val uri = factory.insert(response)
        factory.context.contentResolver.openOutputStream(uri)!!.use { out -> response.body!!.byteStream().copyTo(out) }
        uri
    }

    fun <T> asBaseBean(type: Class<T>): Observable<T> = asParser(ResponseParser(type))

    fun <T> asBaseBeanPageList(type: Class<T>): Observable<PageList<T>> =
        asParser(ResponseParser(TypeToken.getParameterized(PageList::class.java, type).type))

    inline fun <reified T> asBaseBean(): Observable<T> = asParser(ResponseParser(object : TypeToken<T>() {}.type))

    inline fun <reified T> asBaseBeanList(): Observable<MutableList<T>> =
        asParser(ResponseParser(object : TypeToken<MutableList<T>>() {}.type))

    inline fun <reified T> asBaseBeanPageList(): Observable<PageList<T>> =
        asParser(ResponseParser(object : TypeToken<PageList<T>>() {}.type))

    companion object {
        @JvmStatic
        fun get(url: String): RxHttpNoBodyParam = RxHttpNoBodyParam(url)

        @JvmStatic
        fun postForm(url: String): RxHttpFormParam = RxHttpFormParam(url)

        @JvmStatic
        fun postJson(url: String): RxHttpJsonParam = RxHttpJsonParam(url)
    }
}
