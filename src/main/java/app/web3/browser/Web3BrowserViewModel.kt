/*
 * Drives an in-app web3 browser screen. It keeps the page title, network, safety state and button
 * flags as LiveData for the fragment, and links a shared web view controller to the app's
 * navigation. Page events arrive through WebViewListener, and each new url starts a domain scam
 * check whose verdict becomes the safety state. Requests from the page arrive through
 * NavigationListener and open a confirm screen. That screen's answer comes back in
 * onFragmentResult and is encoded as a JSON-RPC response for the page. Listeners are attached in
 * onPreCreate and removed in onCleared, and the start uri is loaded only in onWebViewAttached.
 */
package app.web3.browser

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network.NetworkConfig
import app.telvidor.DomainScamCheckUseCase
import app.scan.result.SecurityScanResult
import app.scan.result.TelviDorReport
import app.scan.result.TokenStatus
import app.settings3.AppSettingsRepository
import app.settings6.Web3BookmarkRepository
import wallets.WalletsRepository
import app.webview.Web3BrowserBridge
import app.webview.WalletStore
import app.webview.WebViewController
import android.net.Uri
import android.os.Parcelable
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.navigation.NavDirections
import io.lanrerex.android.R
import io.lanrerex.android.presentation.ui.confirm.common.CommonConfirmArguments
import kotlinx.coroutines.launch
import app.navigation3.Directions
import app.navigation3.ToDalraNo
import app.navigation3.ToQuabeMexDirections
import app.util4.IntentUtils
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.quabemex.QuabeMexArguments
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.web3.api.model.JsonRpcError
import io.lanrerex.android.data.web3.api.model.JsonRpcResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Screen options come from the navigation arguments in savedStateHandle, and the preferences are
 * read only once, for the debug flag.
 */
class Web3BrowserViewModel(
    private val application: Application,
    private val web3BookmarkRepository: Web3BookmarkRepository,
    private val walletsRepository: WalletsRepository,
    private val analytics: AnalyticsTracker,
    private val web3Controller: Web3BrowserBridge,
    private val appSettingsRepository: AppSettingsRepository,
    private val domainScamCheckUseCase: DomainScamCheckUseCase,
    preferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * These three are set in the first init block from savedStateHandle; when an argument is
     * absent, fullscreen defaults to false and the other two to true.
     */
    val withNavigation: Boolean
    val withBookmark: Boolean
    val fullscreen: Boolean
    private var isLoaded: Boolean = false
    private var isToggled = false

    /**
     * This is the same object as web3Controller, seen through its WalletStore type, and every page
     * call in this class goes through this reference.
     */
    val webViewController: WalletStore = web3Controller

    /**
     * This block must stay above the second init block, which reads fullscreen, because Kotlin
     * runs property initializers and init blocks in declaration order.
     */
    init {
        fullscreen = savedStateHandle.get<Boolean>("fullscreen") ?: false
        withBookmark = savedStateHandle.get<Boolean>("withBookmark") ?: true
        withNavigation = savedStateHandle.get<Boolean>("withNavigation") ?: true
    }

    private val mutableSelectedItem = MutableLiveData<SecurityScanResult>()
    val selectedItem: LiveData<SecurityScanResult> = mutableSelectedItem
    var currentUri: String? = null

    val mutableTitle = MutableLiveData("")
    val title: LiveData<String> = mutableTitle
    /**
     * Starts from the network stored in settings and is replaced when the network picker answers.
     */
    val mutableNetwork = MutableLiveData(appSettingsRepository.getNetworkConfig())
    val network: LiveData<NetworkConfig> = mutableNetwork
    /**
     * Starts as UNKNOWN; onUrlChanged moves it to CHECKING and then to HTTP, HTTPS or MALICIOUS.
     */
    val mutableProgressState = MutableLiveData(Web3BrowserSiteSafetyState.UNKNOWN)
    val progressState: LiveData<Web3BrowserSiteSafetyState> = mutableProgressState
    /**
     * Set to true after a bookmark is saved, and flipped by the toggle result in onFragmentResult.
     */
    val mutableFlag = MutableLiveData(false)
    val flag: LiveData<Boolean> = mutableFlag
    val mutableShowWalletButton = MutableLiveData(false)
    val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading
    /**
     * Read once at construction, so later changes to the preference do not reach it.
     */
    val mutableDebugMode = MutableLiveData(
        preferences.getBoolean("user_dapp_debug_mode", false)
    )

    /**
     * The wallet button shows only when there is at least one wallet and the screen is not
     * fullscreen: two addresses with fullscreen false give true, while fullscreen true gives false
     * for any count.
     */
    init {
        mutableShowWalletButton.value =
            walletsRepository.getWalletAddresses().size > 0 && !fullscreen
    }

    private val webViewListener = WebViewListener(this)
    private val navigationListener = NavigationListener(this)
    /**
     * Holds the host for which the domain check is skipped; onUrlChanged compares it with each new
     * page's host.
     */
    var pendingRequestKey: String? = null
    /**
     * The running domain check, kept so the next url change can cancel it.
     */
    private var collectionJob: Job? = null

    var sourceTitle: String? = null
    /**
     * Both are set on every url change, and sourceOrigin later becomes the fullUrl of the confirm
     * arguments.
     */
    var sourceOrigin: String? = null
    var sourceHost: String? = null

    /**
     * Registers both listeners on the shared controller; onCleared removes them again.
     */
    override fun onPreCreate() {
        webViewController.addListener(webViewListener)
        webViewController.setRequestListener(navigationListener)
    }

    /**
     * The uri the screen was opened with (null when it reopens); it is loaded once the fragment
     * has attached the WebView.
     */
    fun onCreate(uri: String?) {
        // A null or empty uri keeps the previous currentUri, so onWebViewAttached still has an
        // address to load.
        if (!uri.isNullOrEmpty()) currentUri = uri
    }

    /** Called by the fragment after attach: loads the uri the screen was opened with. */
    fun onWebViewAttached() {
        currentUri?.let { webViewController.loadUrl(it) }
    }

    fun onCloseClicked() = navigateBack()

    /** The wallet picker, which answers under "walletSelected". */
    fun onWalletClicked() = navigate(ToQuabeMexDirections(QuabeMexArguments(AnalyticsEvent.Screen.Undefined)))

    /** The network picker, which answers under "networkSelected". */
    fun onNetworkClicked() = navigate(Directions.createFromScreen(AnalyticsEvent.Screen.Undefined))

    fun onMaliciousGoBackClicked() = navigateBack()

    fun onReloadClicked() = webViewController.reload()

    /** The system's share sheet with the page's address. */
    fun onShareClicked() {
        // Uses the live page address and falls back to currentUri when the controller returns an
        // empty string; with neither, nothing is shared.
        IntentUtils.shareText(application, webViewController.getUrl().ifEmpty { currentUri ?: return })
    }

    fun onBookmarkClicked() {
        val url = webViewController.getUrl().ifEmpty { currentUri ?: return }
        // The title falls back to the url when none was received. The save runs on the IO
        // dispatcher, which is why the flag is set with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            web3BookmarkRepository.saveAccount(url, mutableTitle.value ?: url, null)
            mutableFlag.postValue(true)
        }
    }

    /** Page events: title, and the domain check of each new page. */
    private class WebViewListener(private val viewModel: Web3BrowserViewModel) : WebViewController.WebViewEventListener {
        override fun onPageStarted(url: String?) = Unit
        override fun onReceivedTitle(title: String) {
            // Prefers the controller's own title and uses the event's title only when that one is
            // empty.
            viewModel.mutableTitle.value = viewModel.webViewController.getTitle().ifEmpty { title }
        }
        override fun onLoadStarted() = Unit
        override fun onLoadFinished() = Unit
        override fun onProgressChanged(progress: Int) = Unit
        /**
         * Of the page events, only title and url changes are acted on.
         */
        override fun onUrlChanged(url: String) = viewModel.onUrlChanged(url)
        override fun onRequestIntercepted(request: WebResourceRequest) = Unit
        override fun onReceivedError(request: WebResourceRequest, error: WebResourceError) = Unit
    }

    /** Requests from the page that need the user: they open the confirm screen. */
    private class NavigationListener(private val viewModel: Web3BrowserViewModel) : WalletStore.WalletEventListener {
        /**
         * Every request from the page goes straight to the confirm screen with its callback id,
         * which later returns as requestId.
         */
        override fun onResult(callbackId: Long, response: Parcelable) = viewModel.onDappRequest(callbackId, response)
    }

    /**
     * Each call first updates the origin, the host and a provisional title (the host, or the whole
     * url when there is no host), and only then decides whether to scan.
     */
    private fun onUrlChanged(url: String) {
        val uri = Uri.parse(url)
        sourceOrigin = url
        sourceHost = uri.host
        mutableTitle.postValue(uri.host ?: url)
        // The host the user chose to visit anyway is not checked again.
        if (uri.host == null || uri.host == pendingRequestKey) {
            // Without a scan, the state comes from the scheme alone: https gives HTTPS, and any
            // other scheme gives HTTP.
            mutableProgressState.postValue(if (uri.scheme == "https") Web3BrowserSiteSafetyState.HTTPS else Web3BrowserSiteSafetyState.HTTP)
            return
        }
        mutableProgressState.postValue(Web3BrowserSiteSafetyState.CHECKING)
        // Cancels any check still running for a previous page before starting one for this url.
        collectionJob?.cancel()
        collectionJob = viewModelScope.launch(Dispatchers.IO) {
            val result = domainScamCheckUseCase.checkDomain(url)
            mutableSelectedItem.postValue(result)
            // Only a TelviDorReport with MALICIOUS status counts as malicious; any other result
            // falls through to the scheme check, so an https page gets HTTPS.
            val malicious = result is TelviDorReport && result.status == TokenStatus.MALICIOUS
            // Carries the malicious verdict: it is true only for a MALICIOUS report.
            mutableIsLoading.postValue(malicious)
            mutableProgressState.postValue(
                when {
                    malicious -> Web3BrowserSiteSafetyState.MALICIOUS
                    uri.scheme == "https" -> Web3BrowserSiteSafetyState.HTTPS
                    else -> Web3BrowserSiteSafetyState.HTTP
                }
            )
        }
    }

    private fun onDappRequest(requestId: Long, item: Parcelable) {
        // The chain is read when the request arrives, while fullUrl and title are those of the
        // most recent url change.
        val args = CommonConfirmArguments(
            chainId = webViewController.getActiveChain().chainId,
            txItem = item,
            txRequestId = requestId,
            fullUrl = sourceOrigin,
            title = mutableTitle.value,
        )
        navigate(ToWeb3Confirm(args))
    }

    /** The browser's confirm screen for a request of the page; its result comes back as commonConfirmResult. */
    class ToWeb3Confirm(val args: CommonConfirmArguments) : NavDirections {
        /**
         * The arguments travel in the bundle under the "args" key.
         */
        override val actionId: Int get() = R.id.toWeb3Confirm
        override val arguments: Bundle get() = Bundle().apply { putParcelable("args", args) }
    }

    override fun onPreDestroy() {
        currentUri?.let {
            webViewController.loadUrl(it)
        }
        currentUri = null
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "walletSelected" -> {
                // A result without an address changes nothing; otherwise the page and the stored
                // settings get the same address.
                val address = result.getString("walletAddress")
                if (address != null) {
                    webViewController.setWalletAddress(address)
                    appSettingsRepository.currentWalletAddress = address
                }
            }

            "networkSelected" -> {
                // The id is mapped through NetworkConfig.ChainLookup, and the page's active chain
                // and the network LiveData are both set to that same config.
                result.getInt("networkId")
                    .let(NetworkConfig.ChainLookup::get)
                    .also {
                        webViewController.setActiveChain(it)
                        mutableNetwork.value = it
                    }
            }
            "request_key_from_bro" -> {
                val toggle = result.getBoolean("pryamo_v_kokoro =(", false)
                if (toggle) {
                    // Each true toggle result flips isToggled and publishes the new value through
                    // mutableFlag.
                    isToggled = !isToggled
                    mutableFlag.value = isToggled
                }
            }
            "commonConfirmResult" -> {
                // An absent id reads as 0 and, like any negative id, is dropped, so nothing is
                // sent to the page.
                val requestId = result.getLong("requestId", 0L)
                if (requestId <= 0) return
                if (result.getBoolean("rejected", false)) {
                    // A rejection becomes a JSON-RPC response with no result and an error of code
                    // -32003 with an empty message, delivered under the same request id.
                    val errorCode = -32003
                    val error = Json.encodeToString(
                        JsonRpcResponse.serializer(String.serializer()),
                        JsonRpcResponse<String>(
                            null,
                            JsonRpcError(errorCode, ""),
                        ),
                    )
                    // Transaction rejected — send error to WebView.
                    webViewController.updateBalance(requestId, error)
                    return
                }

                val resultHash = result.getString("resultString", "")
                // A missing or empty result string sends nothing, so the page gets no answer for
                // that id.
                if (resultHash.isNullOrEmpty()) return

                // Transaction submitted — send result to WebView.
                val resultContent = Json.encodeToString(
                    JsonRpcResponse.serializer(String.serializer()),
                    JsonRpcResponse(resultHash),
                )
                // The hash is wrapped as the result of a JSON-RPC response for the same request
                // id.
                webViewController.updateBalance(requestId, resultContent)

                // Show the transaction result dialog.
                if (result.getBoolean("showDialog", false)) {
                    // The dialog uses the browser's active chain, the one the dapp request was
                    // confirmed on.
                    val nativeChainId = webViewController.getActiveChain().chainId
                    // Only results sent with showDialog true, which Web3ConfirmViewModel adds in
                    // onTransactionBroadcast, lead to this navigation.
                    val route = ToDalraNo(NewDalraNoInfo.Common(nativeChainId, resultHash))
                    navigate(route)
                }
            }
        }
    }

    /**
     * Detaches the two listeners registered in onPreCreate, since both of them hold this view
     * model.
     */
    override fun onCleared() {
        webViewController.removeListener(webViewListener)
        webViewController.setRequestListener(null)
        super.onCleared()
    }
}
