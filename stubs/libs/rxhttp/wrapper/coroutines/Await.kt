// Stand-in for RxHttp (rxhttp.wrapper.coroutines.Await), not served by any registry here:
// a request that gives its parsed result when awaited.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
