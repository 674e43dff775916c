/*
 * Puts a WebView into the fragment's root layout, below the action bar, and attaches it to the
 * view model's web view controller. The WebView lives in a field that outlasts the fragment's
 * view, so it is attached once but added to the root on every onCreateView and removed in
 * onDestroyView.
 */
package io.lanrerex.android.presentation.ui.settings.intercom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.common.ext.getActionBarSize
import intercom.IntercomFragmentBase
import settings.intercom.IntercomViewModel
import io.lanrerex.android.databinding.FragmentIntercomBinding

class IntercomFragment : IntercomFragmentBase() {

    override val viewModel: IntercomViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIntercomBinding
        get() = FragmentIntercomBinding::inflate

    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast requires the base class's root view to be a ViewGroup; the variable holds that
        // root, not a binding.
        val binding = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // The web view is created once and reused across view recreations
        if (webView == null) {
            webView = WebView(requireContext())
            viewModel.intercomWebViewController.attach(webView!!, this)
        }
        // The top margin equals the action bar height, so the web content starts below the bar.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            .apply { topMargin = getActionBarSize(requireContext()) }
        binding.addView(webView, params)
        return binding
    }

    override fun onDestroyView() {
        // The reused WebView must lose its old parent here, because adding a view that still has a
        // parent throws an IllegalStateException.
        webView?.let { (it.parent as ViewGroup).removeView(it) }
        super.onDestroyView()
    }
}
