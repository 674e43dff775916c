/*
 * Hosts a browser screen around a single WebView kept in a companion field, so the same page view
 * can move from one fragment view to the next instead of being rebuilt. onCreateView re-parents
 * that WebView into the layout, and onViewCreated hands it to the view model's WebViewController
 * and wires the buttons and LiveData observers. Page events come back through webViewCallback,
 * which drives the progress bar, back/forward buttons, error layout and the auto-hiding navigation
 * bar. Delayed work goes through one main-thread Handler and reads the binding through
 * bindingOrNull, because it may run after the view is gone.
 */
package io.lanrerex.android.presentation.ui.web3.browser

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.MutableContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.bottomnav.BottomNavigationHost
import app.common.ext.createIconInfo
import app.common.ext.getCompatColor
import app.common.ext.getTintedDrawable
import app.common.ext.listenForFragmentResult
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener
import app.common.ext.setMargins
import androidx.core.view.WindowInsetsCompat
import app.web3.browser.HiltWeb3BrowserFragment
import app.web3.browser.Web3BrowserSiteSafetyState
import app.web3.browser.Web3BrowserViewModel
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentWeb3BrowserBinding
import app.scan.result.TelviDorReport
import app.scan.result.SecurityScanResult
import kotlin.math.max
import popup.TooltipPopup
import app.ui.span.ClickableLinkSpan
import app.webview.WebViewController

class Web3BrowserFragment : HiltWeb3BrowserFragment<FragmentWeb3BrowserBinding, Web3BrowserViewModel>(), BottomNavigationHost {
    override val bindingInflater = FragmentWeb3BrowserBinding::inflate
    override val viewModel by viewModels<Web3BrowserViewModel>()

    override val bottomNavItemId: Int = R.id.bottom_nav_item_web3

    /**
     * Returns the argument-based flag, not whether the bar is currently slid out of sight by
     * hideNavigation.
     */
    override fun isBottomNavHidden() = isNavigationHidden

    /** The binding while the view exists, else null (posted work may run after the view is gone). */
    private val bindingOrNull: FragmentWeb3BrowserBinding?
        get() = if (view != null) binding else null

    /**
     * True when onCreateView found a WebView left in the companion field rather than creating a
     * new one.
     */
    private var reusedWebView: Boolean = false

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Last progress value applied by updateProgress, 0..100. progressHideRunnable re-reads it
     * after its delay.
     */
    private var loadProgress: Int = 0
    /**
     * Set and cleared only by AnimationStateListener, which is attached to the hide animation
     * alone.
     */
    private var isAnimating: Boolean = false
    /**
     * Becomes true on the first onUrlChanged. onResume uses it to choose between showing the bar
     * and scheduling its hide.
     */
    private var pageLoaded: Boolean = false
    private val logoSize by lazy {
        resources.getDimension(R.dimen.square_logo_40).toInt()
    }

    /**
     * Mirrors errorLayout visibility. While true, hideNavigation does nothing, no hide is
     * scheduled, and onDestroyView drops the shared WebView.
     */
    private var errorVisible: Boolean = false
    /**
     * Set when a URI is about to load. It keeps back/forward disabled until the first title
     * arrives and the history is cleared.
     */
    private var clearHistoryPending: Boolean = false
    private var securityIndicator: TooltipPopup? = null

    /**
     * Runs 200 ms after progress reaches 100. If another load has moved loadProgress off 100 in
     * the meantime, the bar stays visible.
     */
    private val progressHideRunnable = Runnable {
        bindingOrNull?.let {
            val progressView = it.progressView
            if (loadProgress != 100) {
                progressView.isVisible = true
            } else {
                progressView.isVisible = false
            }
        }
    }

    private val navHideRunnable = Runnable { hideNavigation() }

    private val touchListener = object : View.OnTouchListener {
        // Read from the view's context on the first touch, then cached for later events.
        private var touchSlop: Int? = null
        private var touchDownY: Float = 0.0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (touchSlop == null) touchSlop = ViewConfiguration.get(v.context).scaledTouchSlop

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> touchDownY = event.y
                // A downward swipe longer than the touch slop brings the navigation back
                MotionEvent.ACTION_UP -> if (event.y - touchDownY > touchSlop ?: 0) {
                    mainHandler.removeCallbacks(navHideRunnable)
                    showNavigation()
                }
            }
            // Returning false leaves every event to the WebView, so scrolling and taps on the page
            // still work.
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The URI has to reach the view model before super.onCreate. It is then removed from the
        // arguments, which survive recreation, so a later onCreate passes null and does not reload
        // it.
        viewModel.onCreate(arguments?.getString("uri"))
        arguments?.remove("uri")

        super.onCreate(savedInstanceState)

        // Each result key is routed to the view model, which is expected to handle all five.
        listenForFragmentResult("networkSelected", viewModel)
        listenForFragmentResult("walletSelected", viewModel)
        listenForFragmentResult("commonConfirmResult", viewModel)
        listenForFragmentResult("request_key_from_bro", viewModel)
        listenForFragmentResult("reject_warning_request", viewModel)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is a ViewGroup because the shared WebView is added into it below.
        val rootView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        reusedWebView = webView != null
        // The WebView is built on a MutableContextWrapper so its base context can be swapped. It
        // points at this fragment's context while shown and at the application context after
        // onDestroyView.
        if (webView == null) webView = WebView(MutableContextWrapper(requireContext()))
        val view = webView!!
        (view.context as? MutableContextWrapper)?.baseContext = requireContext()

        if (viewModel.currentUri != null) {
            // A reused WebView still shows the previous page. It stays invisible until
            // onProgressChanged reports more than 10 for the new load.
            if (reusedWebView) view.visibility = View.INVISIBLE
            clearHistoryPending = true
        }

        view.setOnTouchListener(touchListener)

        (view.parent as? ViewGroup)?.removeView(view)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // The top margin leaves room for the title bar and the bottom margin for the bottom
        // navigation. onApplyWindowInsets and onViewCreated may later set the bottom margin to 0.
        params.topMargin = resources.getDimension(R.dimen.web3_title_height).toInt()
        params.bottomMargin = resources.getDimension(R.dimen.bottom_navigation_56).toInt()

        // Index 1 places the WebView right after the root's first child, so views added later in
        // the layout draw above it.
        rootView.addView(view, 1, params)

        return rootView
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        // The hide is scheduled only before any page has loaded. Once a page has loaded,
        // showNavigation schedules its own hide when the slide-in ends.
        if (pageLoaded) showNavigation() else mainHandler.postDelayed(navHideRunnable, 3000)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching before onWebViewAttached lets the view model drive the WebView as soon as it
        // is notified.
        viewModel.webViewController.attach(webView!!, this)
        viewModel.webViewController.addListener(webViewCallback)
        viewModel.onWebViewAttached()

        // In relative order the drawables are start, top, end and bottom, so index 2 is the end
        // icon.
        val cancelIcon = binding.networkText.compoundDrawablesRelative.getOrNull(2)
        cancelIcon?.setTint(requireContext().resolveThemeColor(R.attr.text_icons_gray_500))

        binding.closeBtn.setClickListener(viewModel::onCloseClicked)

        binding.walletBtn.setClickListener(viewModel::onWalletClicked)

        binding.networkText.setClickListener(viewModel::onNetworkClicked)

        binding.maliciousLayout.maliciousClose.setClickListener(viewModel::onMaliciousGoBackClicked)

        val cardText = getString(R.string.action_visit_website)
        val spannedText = getString(R.string.action_suspicious_address_visit_anyway, cardText)
        val spannableString = SpannableStringBuilder(spannedText)
        // The link span covers only the substring equal to action_visit_website inside the
        // formatted sentence.
        val cardTextStart = spannableString.indexOf(cardText)
        spannableString.setSpan(ClickableLinkSpan(underline = false, bold = true) {
            // Proceeding anyway records the source host as the pending request key and reloads the
            // page, then clears mutableIsLoading.
            viewModel.pendingRequestKey = viewModel.sourceHost
            viewModel.webViewController.reload()
            viewModel.mutableIsLoading.value = false
        }, cardTextStart, cardTextStart + cardText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.maliciousLayout.proceedAnyway.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod is needed for the span's click to fire. The transparent highlight
        // stops the tapped text from being tinted.
        binding.maliciousLayout.proceedAnyway.movementMethod = LinkMovementMethod.getInstance()
        binding.maliciousLayout.proceedAnyway.text = spannableString

        viewModel.selectedItem.observe(viewLifecycleOwner) {
            setScamState(it)
        }

        setNavButtonEnabled(binding.backBtn, false)
        binding.backBtn.setOnClickListener { webView?.goBack() }

        setNavButtonEnabled(binding.forwardBtn, false)
        binding.forwardBtn.setOnClickListener { webView?.goForward() }

        binding.reloadBtn.setClickListener(viewModel::onReloadClicked)
        binding.bookmarkBtn.isVisible = viewModel.withBookmark
        binding.bookmarkBtn.setClickListener(viewModel::onBookmarkClicked)

        binding.shareBtn.setClickListener(viewModel::onShareClicked)

        if (viewModel.fullscreen) {
            setNavigationVisible(false)
            binding.networkText.isVisible = false
        } else {
            setNavigationVisible(viewModel.withNavigation)
        }

        binding.errorReloadButton.setClickListener(viewModel::onReloadClicked)

        // Without bottom navigation, both the error layout and the WebView extend to the bottom
        // edge.
        if (isNavigationHidden) {
            val params = binding.errorLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 0
            binding.errorLayout.layoutParams = params

            webView?.let {
                val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = 0
                it.layoutParams = lp
            }
        }

        viewModel.title.observe(viewLifecycleOwner) { binding.titleText.text = it }
        viewModel.network.observe(viewLifecycleOwner) {
            binding.networkText.text = it.name
            val color = requireContext().getCompatColor(it.colorRes)
            // Index 0 is the start drawable, which is tinted with the network's color.
            binding.networkText.compoundDrawablesRelative.getOrNull(0)?.setTint(color)
        }

        viewModel.progressState.observe(viewLifecycleOwner) {
            onSiteSafetyStateChanged(it)
        }

        viewModel.flag.observe(viewLifecycleOwner) {
            val iconRes = if (it) R.drawable.ic_bookmark_filled_24 else R.drawable.ic_bookmark_24
            val iconInfo = requireContext().createIconInfo(iconRes, R.attr.text_icons_main)
            binding.bookmarkBtn.setImageDrawable(iconInfo)
        }

        viewModel.mutableShowWalletButton.observe(viewLifecycleOwner) {
            binding.walletBtn.isInvisible = !it
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            val isScan = it
            // The value drives whether the malicious-site overlay is shown.
            binding.maliciousLayout.root.isVisible = isScan
        }

        viewModel.mutableDebugMode.observe(viewLifecycleOwner) {
            // Debugging is a process-wide WebView setting, so the value also applies to WebViews
            // outside this screen.
            WebView.setWebContentsDebuggingEnabled(it)
        }
    }

    private fun setScamState(result: SecurityScanResult) {
        // Only TelviDorReport updates the warning text. Other results leave the cell unchanged.
        when (result) {
            is TelviDorReport -> {
                val count = result.reason.size
                val cell = binding.maliciousLayout.cellMessage
                // The plural is chosen by the number of reasons, and the number is also the format
                // argument. With 3 reasons, the "other" form is shown with 3.
                val text = requireContext().resources.getQuantityString(R.plurals.text_comfirn_threat_count, count, count)
                cell.setText(text)
            }

            else -> Unit
        }
    }

    override fun navigateBack(): Boolean {
        // Returning true reports the back press as handled inside the page history.
        // canGoBackInWebView is false while a history clear is pending, so the press goes to the
        // fragment instead.
        return if (webView != null && canGoBackInWebView) {
            webView!!.goBack()
            return true
        } else {
            super.navigateBack()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The bottom margin becomes 0 while the keyboard is shown or navigation is hidden, so the
        // page fills the space. Otherwise it matches the bottom navigation height.
        val result = super.onApplyWindowInsets(v, insets)
        (webView?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            if (isNavigationHidden || insets.isVisible(WindowInsetsCompat.Type.ime())) 0 else resources.getDimension(R.dimen.bottom_navigation_56).toInt()
        return result
    }

    override fun onDestroyView() {
        (webView?.parent as? ViewGroup)?.removeView(webView)
        (webView?.context as? MutableContextWrapper)?.baseContext = requireContext().applicationContext

        viewModel.webViewController.removeListener(webViewCallback)

        // After an error, the shared WebView is dropped so the next view creation builds a fresh
        // one.
        if (errorVisible) webView = null

        super.onDestroyView()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    private fun updateProgress(progress: Int) {
        bindingOrNull?.let {
            val progressView = it.progressView
            // Repeated values are ignored, which keeps a pending hide from being cancelled by a
            // duplicate report.
            if (loadProgress != progress) {
                // At 100 the bar is hidden after a delay rather than at once. Any lower value
                // cancels a pending hide and shows the bar.
                if (progress == 100) mainHandler.postDelayed(progressHideRunnable, 200)
                else {
                    mainHandler.removeCallbacks(progressHideRunnable)
                    progressView.isVisible = true
                }
                // The bar never shows less than 5 percent: 0 becomes 0.05 and 40 becomes 0.4.
                progressView.progress = (max(5, progress)) / 100f
                loadProgress = progress
            }
        }
    }

    private val webViewCallback = object : WebViewController.WebViewEventListener {
        // Reposts itself through refreshNavigationState, so the button states are re-checked every
        // second while it keeps running.
        private val refreshRunnable = Runnable { refreshNavigationState() }

        override fun onReceivedTitle(title: String) {
            // The first title after a new load clears the history, so back cannot return to pages
            // from the earlier session in a reused WebView.
            if (clearHistoryPending) {
                clearHistoryPending = false
                webView?.clearHistory()
            }
            refreshNavigationState()

        }

        override fun onRequestIntercepted(request: WebResourceRequest) {
            updateProgress(0)
        }

        override fun onLoadStarted() {

        }

        override fun onPageStarted(url: String) {

        }

        override fun onProgressChanged(progress: Int) {
            // This reveals a WebView hidden in onCreateView once the new page has made some
            // progress.
            if (progress > 10) webView?.isVisible = true
            updateProgress(progress)
        }

        override fun onLoadFinished() {}

        override fun onUrlChanged(url: String) {
            // A URL change hides any error layout and restarts the progress bar at 0 (shown as 5
            // percent).
            setErrorVisible(false)
            updateProgress(0)

            bindingOrNull?.let {
                setNavButtonEnabled(it.backBtn, canGoBackInWebView)
                setNavButtonEnabled(it.forwardBtn, webView?.canGoForward() == true && !clearHistoryPending)
            }

            if (!errorVisible) {
                // Hides the bar 3 s after a successful navigation. Error pages keep it visible.
                mainHandler.postDelayed(navHideRunnable, 3000)
            }

            pageLoaded = true
        }

        override fun onReceivedError(request: WebResourceRequest, error: WebResourceError) {
            // Only main-frame failures for an unknown host, a bad URL or an unsupported scheme
            // show the error layout. Subresource errors and other codes are ignored.
            if (request.isForMainFrame && (error.errorCode == WebViewClient.ERROR_HOST_LOOKUP || error.errorCode == WebViewClient.ERROR_BAD_URL || error.errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME)) {
                setErrorVisible(true)
            }
        }

        private fun refreshNavigationState() {
            bindingOrNull?.let {
                setNavButtonEnabled(it.backBtn, canGoBackInWebView)
                setNavButtonEnabled(it.forwardBtn, webView?.canGoForward() == true && !clearHistoryPending)
            }
            mainHandler.postDelayed(refreshRunnable, 1000)
        }
    }

    private fun setErrorVisible(visible: Boolean) {
        errorVisible = visible
        bindingOrNull?.errorLayout?.isVisible = visible
        // Cancelling the pending hide keeps the navigation bar visible while the error is shown.
        if (visible) mainHandler.removeCallbacks(navHideRunnable)
    }

    private fun onSiteSafetyStateChanged(state: Web3BrowserSiteSafetyState) {
        // The when is exhaustive over the five states. UNKNOWN and CHECKING share the untinted
        // help icon, and plain HTTP gets an open lock in the error color.
        val iconInfo = when (state) {
            Web3BrowserSiteSafetyState.UNKNOWN,
            Web3BrowserSiteSafetyState.CHECKING,
                -> requireContext().getTintedDrawable(R.drawable.ic_help_filled_16, null)

            Web3BrowserSiteSafetyState.MALICIOUS -> requireContext()
                .createIconInfo(R.drawable.ic_warning_error_16, R.attr.text_icons_error)

            Web3BrowserSiteSafetyState.HTTPS -> requireContext()
                .createIconInfo(R.drawable.ic_lock_filled_16, R.attr.text_icons_main)

            Web3BrowserSiteSafetyState.HTTP -> requireContext()
                .createIconInfo(R.drawable.ic_lock_opened_filled_16, R.attr.text_icons_error)
        }

        binding.titleImage.setImageDrawable(iconInfo)

        securityIndicator?.animate(false)
    }

    private fun setNavButtonEnabled(view: ImageView, enabled: Boolean) {
        view.isEnabled = enabled
        val tintColor = requireContext().resolveThemeColor(if (enabled) R.attr.text_icons_main else R.attr.text_icons_gray_500)
        view.imageTintList = ColorStateList.valueOf(tintColor)
    }

    private fun setNavigationVisible(visible: Boolean) {
        binding.navigationView.isVisible = visible
        // The progress bar sits below the navigation bar when it is visible, or right under the
        // title otherwise.
        val progressTopMargin = if (visible) R.dimen.web3_header_height else R.dimen.web3_title_height
        binding.progressView.setMargins(top = resources.getDimension(progressTopMargin).toInt())
    }

    private fun showNavigation() {
        // In fullscreen the navigation bar stays hidden, so it is never animated back in.
        if (viewModel.fullscreen) return
        bindingOrNull?.let { binding ->
            val navigationView = binding.navigationView
            // Cancelling first stops a running hide from fighting the slide-in.
            if (isAnimating) navigationView.animate().cancel()
            navigationView.animate().translationY(0.0f).alpha(1.0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (!errorVisible) {
                            mainHandler.postDelayed(navHideRunnable, 3000)
                        }
                    }
                })
                .start()

            // The progress bar returns to its resting position along with the bar.
            binding.progressView.animate()
                .translationY(0.0f)
                .start()
        }
    }

    /** Slides the navigation up under the title, as showNavigation brings it back. */
    private fun hideNavigation() {
        if (viewModel.fullscreen || errorVisible) return
        bindingOrNull?.let { binding ->
            val navigationView = binding.navigationView
            if (isAnimating) navigationView.animate().cancel()
            // Moves up by the bar's own height and fades out. With a 56 px bar, both it and the
            // progress bar shift by -56.
            val offset = -navigationView.height.toFloat()
            navigationView.animate().translationY(offset).alpha(0.0f)
                .setListener(AnimationStateListener(this))
                .start()
            binding.progressView.animate().translationY(offset).start()
        }
    }

    private val canGoBackInWebView: Boolean
        get() = webView?.let { it.canGoBack() && !clearHistoryPending } == true

    private val isNavigationHidden: Boolean
        get() = arguments?.getBoolean("withNavigation") == false

    /**
     * Holds the fragment strongly only for the length of one hide animation.
     */
    class AnimationStateListener(private val fragment: Web3BrowserFragment) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            fragment.isAnimating = false
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            fragment.isAnimating = true
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var webView: WebView? = null
    }
}
