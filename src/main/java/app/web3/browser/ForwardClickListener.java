/*
 * A click handler that moves the browser's WebView one page forward. It reads the static
 * Web3BrowserFragment.webView on each click and does nothing when that is null or has no forward
 * history.
 */
package app.web3.browser;

import android.view.View;
import android.webkit.WebView;

import io.lanrerex.android.presentation.ui.web3.browser.Web3BrowserFragment;

public final class ForwardClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view) {
        WebView webView = Web3BrowserFragment.webView;
        if ((null != webView) && webView.canGoForward()) {
            webView.goForward();
        }
    }
}
