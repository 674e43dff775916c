/*
 * Shows a single WebView inside the fragment's root view, placed below the action bar, and loads
 * either a URL or an HTML string published by the view model. onCreateView creates the WebView
 * once per fragment instance, detaches it from any earlier parent and adds it to the freshly
 * inflated root. onViewCreated then observes the view model with the view lifecycle and passes
 * non-empty values to the WebView.
 */
package io.lanrerex.android.presentation.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.common.ext.getActionBarSize
import app.webview.hilt.HiltWebViewFragment
import app.webview.hilt.WebViewViewModel
import io.lanrerex.android.databinding.FragmentWebViewBinding

class WebViewFragment : HiltWebViewFragment<FragmentWebViewBinding, WebViewViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding =
        FragmentWebViewBinding::inflate
    override val viewModel: WebViewViewModel by viewModels()

    /**
     * Outlives each view, so a recreated view reuses the same WebView and its loaded page.
     */
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            url.observe(viewLifecycleOwner) {
                // Null or empty URLs are ignored, leaving the current page in place.
                if (!it.isNullOrEmpty()) {
                    webView?.loadUrl(it)
                }
            }
            htmlOutput.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    // The MIME type carries the charset so non-ASCII HTML renders correctly.
                    webView?.loadData(it, "text/html; charset=utf-8", "UTF-8")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // get fragment root
        val fragmentView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // create webview if needed
        if (webView == null) {
            webView = WebView(requireContext())
        }
        // configure layout params
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        // get top margin to account for actionbar
        val topPadding = getActionBarSize(requireContext())
        params.topMargin = topPadding
        // detach webview from a previous root, if any
        (webView!!.parent as? ViewGroup)?.removeView(webView)
        // add webview to the fragment root
        fragmentView.addView(webView!!, params)
        return fragmentView
    }
}
