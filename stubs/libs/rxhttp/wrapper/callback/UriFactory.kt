// Stand-in for RxHttp (rxhttp.wrapper.callback.UriFactory), not served by any registry here:
// tells asDownload where (which content Uri) a downloaded body goes.
package rxhttp.wrapper.callback

import android.content.Context
import android.net.Uri
import okhttp3.Response

abstract class UriFactory(@JvmField val context: Context) {
    abstract fun insert(response: Response): Uri
}
