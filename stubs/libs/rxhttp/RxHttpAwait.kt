// Stand-in for RxHttp's Kotlin coroutine functions (rxhttp.toParser, toStr, tryAwait, async), not
// served by any registry here.
package rxhttp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.TypeParser
import kotlin.coroutines.cancellation.CancellationException

private fun CallFactory.response(): Response =
    if (this is RxHttp<*, *>) execute()
    else newCall().execute().also { if (!it.isSuccessful) { it.close(); throw HttpStatusCodeException(it) } }

/** Sends the request on an io thread when awaited and parses the body with the parser. */
fun <T> CallFactory.toParser(parser: TypeParser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) { response().use { parser.onParse(it) } }
}

/** The body as it came. */
fun CallFactory.toStr(): Await<String> = object : Await<String> {
    override suspend fun await(): String = withContext(Dispatchers.IO) { response().use { it.body?.string() ?: "" } }
}

/** The result, or null when the request or its parsing failed. */
suspend fun <T> Await<T>.tryAwait(): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    null
}

/** Starts the request in the scope now; awaiting the result gives it (or its failure) later. */
fun <T> Await<T>.async(scope: CoroutineScope): Await<T> {
    val request = this
    val deferred = scope.async { runCatching { request.await() } }
    return object : Await<T> {
        override suspend fun await(): T = deferred.await().getOrThrow()
    }
}
