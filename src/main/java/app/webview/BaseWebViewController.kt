/*
 * Wraps an Android WebView behind the WebViewController interface. attach configures the view's
 * settings and installs two inner clients, after which WebView callbacks flow through those
 * clients to the registered listeners. The view is held only weakly, so each operation first
 * resolves it and does nothing once it is gone. loadedUrl is written when a page finishes and read
 * by getUrl and isWebViewLoaded. filePathCallback links a chooser request from the chrome client
 * to the picker result registered in attach.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import app.log2.AppLogger
import app.util4.BrowserLauncher
import app.theme2.ThemeTinter

import io.lanrerex.android.R

import java.lang.ref.WeakReference

import popup.PopupDialogConfig
import popup.TooltipUtils

import app.webview.WebViewController.WebViewEventListener

open class BaseWebViewController : WebViewController {

    /**
     * Fallback queue for stop when the view has no handler, and the queue for all script
     * evaluation, since WebView calls must run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Duplicates are allowed: a listener added twice receives each event twice, and each
     * removeListener call drops one occurrence.
     */
    private val listeners = mutableListOf<WebViewEventListener>()
    /**
     * Holds the URL of the last page that finished loading, not the one currently loading, and
     * stays empty until the first onPageFinished.
     */
    private var loadedUrl = ""
    private var loading = false
    /**
     * Weak so the controller never keeps the view alive; once it is collected, getWebView returns
     * null and every view call is skipped.
     */
    private var webViewRef: WeakReference<WebView?>? = null
    private val chromeClient = WebChromeHandler()
    private val viewClient = WebViewClientHandler()
    private lateinit var filePickerLauncher: ActivityResultLauncher<WebChromeClient.FileChooserParams>
    /**
     * At most one chooser callback is pending at a time; onShowFileChooser answers an older one
     * with null before replacing it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    final override fun addListener(callback: WebViewEventListener) {
        listeners += callback
    }

    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, so attach has
     * to run early in the fragment lifecycle. The lateinit launcher is only used by the chrome
     * client installed here.
     */
    override fun attach(view: WebView, fragment: Fragment) {
        // The picker result is handed to whichever callback is current when it returns, and
        // filePathCallback is then cleared, so a callback receives a value only once.
        filePickerLauncher = fragment.registerForActivityResult(
            FileChooserContract()
        ) { res ->
            filePathCallback?.onReceiveValue(res)
            filePathCallback = null
        }
        webViewRef = WeakReference(view)
        view.webChromeClient = chromeClient
        view.webViewClient = viewClient
        // Use the default cache behaviour.
        view.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // Set up appearance: dark theme, zoom controls
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            // Only the page's own dark styles are applied, rather than the WebView's automatic
            // darkening.
            WebSettingsCompat.setForceDarkStrategy(
                view.settings,
                WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY,
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                // Force dark follows the app theme: it is off for a light theme and on otherwise.
                WebSettingsCompat.setForceDark(
                    view.settings,
                    if (ThemeTinter.isLightTheme())
                        WebSettingsCompat.FORCE_DARK_OFF
                    else
                        WebSettingsCompat.FORCE_DARK_ON
                )
            }
        }
        view.settings.apply {
            databaseEnabled = true
            domStorageEnabled = true
            javaScriptEnabled = true
            setSupportZoom(true)
            displayZoomControls = true
            // Append the app marker to the user agent only once
            if (!userAgentString.contains("Android AcmeApp")) {
                userAgentString = "$userAgentString Android AcmeApp"
            }
        }

        // Fires only when a scroll reaches the top from below. For example, oldScrollY 120 with
        // scrollY 0 triggers it, while 0 to 0 does not, so resting at the top never repeats the
        // script.
        view.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY<=0 && oldScrollY>0) {
                evaluateJavaScript("updateWallet({status:'LOAD', data:null});")
            }
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
    }

    /**
     * Also false when the view has been collected.
     */
    final override fun canGoBack() = getWebView()?.canGoBack() ?: false

    final override fun goBack() {
        getWebView()?.goBack()
    }

    /**
     * Returns the attached WebView's document title, or an empty string when there is none.
     */
    final override fun getTitle(): String = getWebView()?.title.orEmpty()

    /**
     * During a navigation this still reports the previously finished page.
     */
    final override fun getUrl() = loadedUrl

    override fun loadUrl(url: String) {
        AppLogger.debug("load: $url")
        getWebView()?.loadUrl(url)
    }

    final override fun reload() {
        getWebView()?.reload()
    }

    final override fun removeListener(callback: WebViewEventListener) {
        listeners -= callback
    }

    /**
     * Each JsResult must be confirmed or cancelled, or the page script waiting on it stays
     * blocked. With no message or no context, it is cancelled at once.
     */
    private fun showJsDialog(title: String?, message: String?, result: JsResult) {
        val view = getWebView()
        val context = view?.context
        if (message != null && context != null) {
            TooltipUtils.showAlertDialog(
                context, PopupDialogConfig(
                    message = message,
                    title = title,
                    subtitle = context.getString(R.string.action_ok),
                    buttonText = context.getString(R.string.action_cancel),
                    onPrimaryClick = { result.confirm() },
                    onSecondaryClick = { result.cancel() },
                )
            )
        } else {
            result.cancel()
        }
    }

    private fun getWebView(): WebView? = webViewRef?.get()

    /** True once a page has finished loading in the attached WebView. */
    protected fun isWebViewLoaded(): Boolean = getWebView() != null && loadedUrl.isNotEmpty()

    /**
     * Each listener receives its three calls in this order before the next listener is called. An
     * override that skips super leaves loading unset and listeners uninformed.
     */
    protected open fun notifyPageStarted(view: WebView, url: String, favIcon: Bitmap?) {
        loading = true
        listeners.forEach { it.onPageStarted(url); it.onLoadStarted(); it.onUrlChanged(url) }
    }

    final override fun stop() {
        // A detached view has no handler, so the stop request falls back to the main thread queue.
        getWebView()?.apply {
            (handler ?: mainHandler).post { stopLoading() }
        }
    }

    fun evaluateJavaScript(javaScript: String) {
        // The script is posted even when called on the main thread, so it runs after the current
        // work. The null callback discards its result, and nothing runs if the view is gone by
        // then.
        mainHandler.post { getWebView()?.evaluateJavascript(javaScript, null) }
    }

    protected open fun handleUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        // PDFs are not opened in the WebView but handed to the launcher.
        if (url.contains(".pdf")) {
            BrowserLauncher.openCustomTab(
                view.context,
                request.url
            )
            // Returning true tells the WebView not to load this URL itself.
            return true
        }
        loading = false
        listeners.forEach {
            it.onRequestIntercepted(request)
        }
        // Returning false lets the WebView continue the navigation in place.
        return false
    }

    private inner class WebViewClientHandler : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Set before notifying, so a listener calling getUrl already sees the new URL.
            loadedUrl = url
            // The URL stands in for the title when the page has none.
            listeners.forEach { it.onReceivedTitle(view.title ?: url); it.onLoadFinished() }
        }

        override fun onPageStarted(view: WebView, url: String, favIcon: Bitmap?) {
            super.onPageStarted(view, url, favIcon)
            notifyPageStarted(view, url, favIcon)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // The legacy callback is only logged, and listeners are not notified.
            AppLogger.warning("$failingUrl error $errorCode: $description")
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            listeners.forEach { it.onReceivedError(request, error) }
        }

        override fun onReceivedHttpError(
            view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
        ) {
            // Reads the whole error body into memory and closes the stream. The result is null
            // when there is no response or no body.
            val details = errorResponse?.data?.let { stream ->
                stream.bufferedReader().use { it.readText() }
            }
            val url = request?.url?.toString()
            AppLogger.warning("$url error ${errorResponse?.statusCode}: $details")
        }

        /**
         * The request is overridden only if handleUrlLoading returns true. For example, a PDF URL
         * yields true, while other URLs fall through to the default client's result.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ) = handleUrlLoading(view, request) || super.shouldOverrideUrlLoading(view, request)
    }

    private inner class WebChromeHandler : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            val message = "${consoleMessage.lineNumber()}: ${consoleMessage.message()}"
            when (consoleMessage.messageLevel()) {
                ConsoleMessage.MessageLevel.WARNING -> AppLogger.warning(message)
                ConsoleMessage.MessageLevel.ERROR -> AppLogger.error(message)
                else -> AppLogger.debug(message)
            }
            // Returning true marks the message as handled here, so the WebView does not report it
            // itself.
            return true
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult
        ): Boolean {
            showJsDialog(view?.title, message, result)
            // Returning true means this client owns the dialog, and showJsDialog settles the
            // result.
            return true
        }

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
            showJsDialog(view?.title, message, result)
            return true
        }

        override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult
        ): Boolean {
            // We don't support prompts, so cancel
            result.cancel()
            // Cancelling makes the page's prompt() call return null.
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            listeners.forEach { it.onProgressChanged(newProgress) }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            listeners.forEach { it.onReceivedTitle(title) }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // An earlier callback that was never answered gets null, so it is not left pending
            // when the new request replaces it.
            this@BaseWebViewController.filePathCallback?.onReceiveValue(null)
            this@BaseWebViewController.filePathCallback = filePathCallback
            filePickerLauncher.launch(fileChooserParams)
            // Returning true promises the callback will be answered later, by the launcher result
            // handler registered in attach.
            return true
        }
    }
}
