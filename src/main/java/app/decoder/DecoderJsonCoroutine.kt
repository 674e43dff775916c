/*
 * Runs a decode script inside a new WebView and suspends until a result comes back or ten seconds
 * pass. The continuation is registered with bridge under requestId before anything loads. The
 * bridge is exposed to JavaScript as AndroidBridge, and the script runs only after the loader page
 * has finished loading.
 */
package app.decoder

import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.log2.AppLogger
import kotlin.coroutines.resumeWithException

// Loads the decoder page into a WebView and waits until the JavaScript bridge reports the result.
suspend fun DecoderJsonUseCase.handleDecodeRequest(
    requestId: String,
    script: String
): String {
    // The limit is 10 000 milliseconds: if cont is not resumed by then, the call throws a timeout
    // cancellation.
    return withTimeout(10_000) {
        suspendCancellableCoroutine { cont ->
            WebView(context).apply {
                bridge.setWebView(this)
                bridge.setResultCallback(requestId, cont)
                addJavascriptInterface(bridge, "AndroidBridge")
                settings.javaScriptEnabled = true

                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        try {
                            AppLogger.log("Request script: $script")
                            view.evaluateJavascript(script, null)
                        } catch (e: Exception) {
                            cont.resumeWithException(e)
                        }
                    }
                }
                loadDataWithBaseURL(
                    "file:///android_asset/",
                    this@handleDecodeRequest.context.assets.open("transaction-ui-builder-loader.html").bufferedReader().use { it.readText() },
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }
    }
}
