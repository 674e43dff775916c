/*
 * Contract for driving a WebView hosted in a fragment: navigation, reload and stop, page URL and
 * title, and registering listeners for page, load, progress, interception and error events.
 */
package app.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public interface WebViewController {
    void attach(WebView webView, Fragment fragment);
    void loadUrl(String url);
    String getUrl();
    String getTitle();
    boolean canGoBack();
    void goBack();
    void reload();
    void stop();
    void addListener(WebViewEventListener listener);
    void removeListener(WebViewEventListener listener);

    interface WebViewEventListener {
        void onPageStarted(String url);
        void onReceivedTitle(String title);
        void onLoadStarted();
        void onLoadFinished();
        void onProgressChanged(int progress);
        void onUrlChanged(String url);
        void onRequestIntercepted(WebResourceRequest request);
        void onReceivedError(WebResourceRequest request, WebResourceError error);
    }
}
