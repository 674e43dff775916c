/*
 * Shows a URL from FullScreenWebViewViewModel in a full-screen WebView, with a title bar only when
 * a "title" argument is given. onViewCreated sets up the WebView and then observes the view model,
 * so each emitted URI resets urlLoaded, shows the progress indicator, hides the WebView and starts
 * loading. When the fragment becomes visible again, it asks the view model to reload. openLink
 * sends app links to MainActivity's view model as VIEW intents and opens URLs containing ".pdf" in
 * the browser.
 */
package io.lanrerex.android.presentation.ui.wallets.banner

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.base.BaseViewModel
import app.common.ext.parseUriOrNull
import app.util4.BrowserLauncher
import deeplink.NavigationHelper
import io.lanrerex.android.databinding.FragmentFullscreenWebviewBinding
import io.lanrerex.android.presentation.ui.MainActivity
import webview.BaseViewBindingFragment
import wallets.banner.FullScreenWebViewClient
import wallets.banner.FullScreenWebViewViewModel
import webview.ShareHandler

class FullScreenWebViewFragment : BaseViewBindingFragment<FragmentFullscreenWebviewBinding>() {

    private val viewModel by viewModels<FullScreenWebViewViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFullscreenWebviewBinding =
        FragmentFullscreenWebviewBinding::inflate

    /**
     * Set back to false by the URI observer before each load; internal, so code in the same module
     * can read or set it.
     */
    internal var urlLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString("title")

        binding.apply {
            this.title.text = title
            // A missing "title" argument hides the whole title group, not just the text.
            titleGroup.isVisible = title != null
            val useDedicatedCookieJar =
                arguments?.getBoolean("useDedicatedCookieJar") ?: false

            webView.apply {
                // The client is given both this fragment and the WebView it serves.
                webViewClient = FullScreenWebViewClient(
                    this@FullScreenWebViewFragment,
                    this
                )
                settings.apply {
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    allowFileAccess = true
                    allowContentAccess = true
                    mediaPlaybackRequiresUserGesture = false
                    cacheMode = WebSettings.LOAD_DEFAULT
                    // Where supported, a page's own dark theme wins over the WebView darkening the
                    // page itself.
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) WebSettingsCompat.setForceDarkStrategy(
                        this,
                        WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                    )
                    // Forced dark is set only on API 29 or higher and only when the WebView
                    // reports the feature.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (WebViewFeature.isFeatureSupported("FORCE_DARK")) WebSettingsCompat.setForceDark(
                            this,
                            WebSettingsCompat.FORCE_DARK_ON
                        )
                    }
                    databaseEnabled = true
                    domStorageEnabled = true
                    setSupportZoom(true)
                    setDisplayZoomControls(true)

                    val userAgentString = userAgentString
                    // The contains check keeps the " Android ExampleAppWebView" suffix from being
                    // appended a second time.
                    if (!userAgentString.contains("Android ExampleAppWebView")) {
                        this.userAgentString += " Android ExampleAppWebView"
                    }
                }
                // Page scripts reach the ShareHandler through the global name AndroidShareHandler.
                addJavascriptInterface(ShareHandler(requireContext()), "AndroidShareHandler")

                // Third-party cookies are enabled for this WebView only, through the shared
                // CookieManager.
                CookieManager.getInstance()
                    .setAcceptThirdPartyCookies(this, true)
            }
        }

        // The WebView stays hidden behind the progress indicator from the start of each load.
        viewModel.uriView.observe(viewLifecycleOwner) { uri ->
            urlLoaded = false
            binding.progress.isVisible = true
            binding.webView.isVisible = false
            binding.webView.loadUrl(uri)
        }
    }

    override fun onVisibilityToggled(isVisible: Boolean) {
        if (isVisible) {
            // Nothing is reloaded when the fragment is hidden, only when it becomes visible.
            viewModel.reload()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // App links are handed to the main activity; PDF links open in the browser.
        fun openLink(fragment: FullScreenWebViewFragment, url: String): Boolean {
            val cleanedUrl = url.replace("unsafe:", "")
            // Null when the URL doesn't parse or isn't an app link, so it falls through to the
            // other cases.
            val deepLink = cleanedUrl.parseUriOrNull()?.takeIf { NavigationHelper.isAppLink(it) }
            return when {
                deepLink != null -> {
                    (fragment.requireActivity() as MainActivity).also {
                        val intent = Intent(Intent.ACTION_VIEW).setData(deepLink)
                        it.mainViewModel.setIntent(intent)
                    }
                    true
                }

                url.contains(".pdf") -> {
                    BrowserLauncher.openUrl(
                        fragment.requireContext(),
                        url
                    )
                    true
                }

                else -> false
            }
        }
    }
}
