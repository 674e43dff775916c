/*
 * Runs a JavaScript expression against a script bundled in the app assets and returns the result
 * as a string. On the main thread it builds a WebView, loads a minimal HTML page that includes the
 * asset script, and suspends. ScriptPageClient evaluates the expression once the page finishes
 * loading, resumes the caller with the trimmed result and destroys the view. The whole call is
 * bounded by a five-second timeout, and cancellation also destroys the view.
 */
package app.blockchain.impl

import android.app.Application
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import walletapi.JSEvaluateUseCase


class JSEvaluateUseCaseImpl(
    val application: Application
) : JSEvaluateUseCase {
    var webViewRef: WeakReference<WebView>? = null

    override suspend operator fun invoke(assetFileName: String, scriptFunction: String): String =
        withContext(Dispatchers.Main) {
            // Past 5000 ms this throws TimeoutCancellationException, which cancels the suspension
            // and runs the destroy handler below.
            withTimeout(5000L) {
                // Resumed by ScriptPageClient once the script has been evaluated on the loaded page
                suspendCancellableCoroutine<String> { continuation ->
                    WebView(application).apply {
                        continuation.invokeOnCancellation { destroy() }
                        settings.javaScriptEnabled = true
                        webChromeClient = ConsoleLoggingChromeClient()
                        webViewClient = ScriptPageClient(scriptFunction, continuation)
                        val html =
                            "<!DOCTYPE html><html><script src=\"file:///android_asset/$assetFileName\"></script></html>"
                        loadDataWithBaseURL(
                            "file:///android_asset",
                            html,
                            "text/html",
                            "UTF-8",
                            null
                        )
                        // A weak reference does not keep the view alive once it is destroyed and
                        // unreferenced elsewhere.
                        webViewRef = WeakReference(this)
                    }
                }
            }
        }

    class ConsoleLoggingChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * Destroys the view it evaluated the script in after resuming.
     */
    inner class ScriptPageClient(
        private val scriptFunction: String,
        private val continuation: Continuation<String>
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // The callback gets the result JSON-encoded, so a returned object arrives as its JSON
            // text; trimming drops surrounding whitespace before resuming.
            view.evaluateJavascript(scriptFunction) { value ->
                continuation.resume(value!!.trim())
                view.destroy()
            }
        }

    }

}
