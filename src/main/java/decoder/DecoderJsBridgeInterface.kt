package decoder

import android.webkit.WebView
import kotlinx.coroutines.CancellableContinuation

/** The app's side of the decoder page's script bridge: where a request's result is handed back. */
interface DecoderJsBridgeInterface {

    fun setResultCallback(requestId: String, continuation: CancellableContinuation<String>)

    fun setWebView(webView: WebView)
}
