package webview

import android.content.Context
import android.webkit.JavascriptInterface
import app.util4.IntentUtils

/**
 * Lets a page in the app's web views open the system share sheet ("AndroidShareHandler.share").
 */
class ShareHandler(private val context: Context) {

    @JavascriptInterface
    fun share(text: String) {
        IntentUtils.shareText(context, text)
    }
}
