/*
 * Injection contract that the fragment component is cast to so it can inject WebViewFragment.
 */
package app.webview.hilt;

import io.lanrerex.android.presentation.ui.webview.WebViewFragment;

public interface WebViewFragmentInjector {

    void inject(WebViewFragment fragment);
}
