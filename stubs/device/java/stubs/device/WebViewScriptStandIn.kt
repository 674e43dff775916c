// Stand-in for the web view's script engine, which Robolectric's web view lacks: a Robolectric shadow
// of WebView (registered in src/test/resources/robolectric.properties; Robolectric's own ShadowWebView
// does the rest) that runs a loaded page's inline scripts in Rhino, with the objects the app added by
// addJavascriptInterface under their names, reports the page finished to the web view's client, and
// runs evaluateJavascript in the page. A page with no inline script (a script file) is left to
// Robolectric, as before. getTitle gives a loaded page's <title>, where Robolectric's gives its url.
// Test code only.
package stubs.device

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptableObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class WebViewScriptStandIn : ShadowWebView() {

    @field:RealObject
    private lateinit var view: WebView
    private val interfaces = mutableMapOf<String, Any>()
    private var page: ScriptableObject? = null
    private var title: String? = null

    @Implementation
    override fun addJavascriptInterface(obj: Any, name: String) {
        super.addJavascriptInterface(obj, name)
        interfaces[name] = obj
    }

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        title = Regex("<title>(.*?)</title>", RegexOption.DOT_MATCHES_ALL).find(data.orEmpty())?.groupValues?.get(1)
        val scripts = Regex("<script(?![^>]*\\bsrc=)[^>]*>(.*?)</script>", RegexOption.DOT_MATCHES_ALL)
            .findAll(data.orEmpty()).map { it.groupValues[1] }.toList()
        if (scripts.isEmpty()) return
        Context.enter().use { cx ->
            page = cx.initStandardObjects().also { scope ->
                interfaces.forEach { (name, obj) -> ScriptableObject.putProperty(scope, name, Context.javaToJS(obj, scope)) }
                scripts.forEach { cx.evaluateString(scope, it, baseUrl ?: "page", 1, null) }
            }
        }
        Handler(Looper.getMainLooper()).post { webViewClient?.onPageFinished(view, baseUrl) }
    }

    @Implementation
    override fun getTitle(): String? = title ?: super.getTitle()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        val scope = page ?: return super.evaluateJavascript(script, callback)
        val result = Context.enter().use { cx -> Context.toString(cx.evaluateString(scope, script, "evaluateJavascript", 1, null)) }
        callback?.onReceiveValue(result)
    }
}
