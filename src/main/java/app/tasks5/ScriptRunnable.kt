/*
 * A Runnable that chooses its job by kind. Kind 1 delivers a queued event to its listener's
 * target. Every other kind logs a JavaScript string and runs it in the controller's WebView, if
 * that view still exists.
 */
package app.tasks5

import android.webkit.WebView
import app.events.EventListener
import app.log2.AppLogger
import app.payload.EventPayload
import app.webview.BaseWebViewController

class ScriptRunnable(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val listener = payload as EventListener.QueuedListener
                val event = extra as EventPayload
                listener.target.onEvent(event)
            }
            else -> {
                val script = payload as String
                val controller = extra as BaseWebViewController
                AppLogger.log("runJavaScript: $script")
                // The WebView is held through a reference that can be empty. In that case the
                // script is logged but not run.
                val view = controller.webViewRef?.get() as WebView?
                view?.let {
                    try {
                        // The null callback means the script's result is discarded.
                        view.evaluateJavascript(script, null)
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
        }
    }
}
