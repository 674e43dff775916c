/*
 * Serves the full-screen web fragment. After each finished page it posts a delayed fragment
 * runnable unless the fragment's urlLoaded flag is set. A host-lookup error sets that flag. Both
 * URL-override callbacks pass the link to the fragment's openLink, whose result decides whether
 * the web view loads it.
 */
package wallets.banner

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.lanrerex.android.presentation.ui.wallets.banner.FullScreenWebViewFragment
import fragmentdialog.FragmentViewRunnable

internal class FullScreenWebViewClient(
    private val webViewFragment: FullScreenWebViewFragment,
    private val webView: WebView
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!webViewFragment.urlLoaded) {
            // This is posted again after every finished page while urlLoaded stays false, each
            // time with a 500 ms delay.
            webView.postDelayed(
                FragmentViewRunnable(1, webViewFragment),
                500L
            )
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        val errorCode = error?.errorCode
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            webViewFragment.urlLoaded = true
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        return openLink(url)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        return openLink(url)
    }

    private fun openLink(url: String): Boolean {
        return FullScreenWebViewFragment.openLink(webViewFragment, url)
    }
}
