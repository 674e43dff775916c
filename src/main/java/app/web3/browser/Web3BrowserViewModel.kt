package app.web3.browser

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.gas.GasRepository
import app.navigation2.TelviDorNavigator
import app.network.NetworkConfig
import app.telvidor.DomainScamCheckUseCase
import app.scan.result.ScanResult
import app.settings3.AppSettingsRepository
import app.settings6.UserSettingsStore
import wallets.WalletsRepository
import app.webview.DappBridge
import app.webview.Web3BrowserBridge
import app.webview.WebViewController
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

class Web3BrowserViewModel(
    private val application: Application,
    private val web3BookmarkRepository: UserSettingsStore,
    private val walletsRepository: WalletsRepository,
    private val analytics: AnalyticsTracker,
    private val web3Controller: Web3BrowserBridge,
    private val dappBridge: DappBridge,
    private val appSettingsRepository: AppSettingsRepository,
    private val gasRepository: GasRepository,
    private val domainScamCheckUseCase: DomainScamCheckUseCase,
    private val telviDorNavigator: TelviDorNavigator,
    preferences: SharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val withNavigation: Boolean
    val withBookmark: Boolean
    val fullscreen: Boolean
    private var isLoaded: Boolean = false
    private var isToggled = false

    lateinit var webViewController: WebViewController

    /**
     * Reads the navigation flags once; they stay fixed for the life of this ViewModel.
     */
    init {
        val args = Web3BrowserDestinationArgs.fromSavedStateHandle(savedStateHandle)
        fullscreen = args.fullscreen
        withBookmark = args.withBookmark
        withNavigation = args.withNavigation
    }

    private val mutableSelectedItem = MutableLiveData<ScanResult>()
    val selectedItem: LiveData<ScanResult> = mutableSelectedItem
    var currentUri: String? = null

    val mutableTitle = MutableLiveData("")
    val title: LiveData<String> = mutableTitle
    val mutableNetwork = MutableLiveData(appSettingsRepository.getCurrentChain())
    val network: LiveData<NetworkConfig> = mutableNetwork
    val mutableProgressState = MutableLiveData(LoadWalletSettingsContinuation.IN_PROGRESS)
    val progressState: LiveData<LoadWalletSettingsContinuation> = mutableProgressState
    val mutableFlag = MutableLiveData(false)
    val flag: LiveData<Boolean> = mutableFlag
    val mutableShowWalletButton = MutableLiveData(false)
    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading
    val mutableDebugMode = MutableLiveData(
        preferences.getBoolean("user_dapp_debug_mode", false)
    )

    init {
        // The wallet button is hidden in fullscreen mode and when no wallet exists.
        mutableShowWalletButton.value =
            walletsRepository.walletCount() > 0 && !fullscreen
        appSettingsRepository.observeSettings()
            .onEach {
                // Marks that settings have arrived at least once; each later settings emission
                // posts SUCCESS again.
                isLoaded = true
                // Runs on the IO dispatcher, so the value is posted.
                mutableProgressState.postValue(LoadWalletSettingsContinuation.SUCCESS)
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    private val webViewListener = WebViewListener(this)
    private val navigationListener = NavigationListener(this)
    private var pendingRequestKey: String? = null
    private var collectionJob: Job? = null

    var sourceTitle: String? = null
    var sourceOrigin: String? = null
    var sourceHost: String? = null

    /**
     * Requires webViewController to be set first, since it is lateinit and is used here without a
     * check.
     */
    override fun onPreCreate() {
        currentUri?.let {
            webViewListener.enableDarkMode(it)
        }
        webViewController.addListener(webViewListener)
        webViewController.setRequestListener(navigationListener)
    }

    override fun onPreDestroy() {
        // Reloads the last known URI before it is cleared, so the WebView keeps that page after
        // this point.
        currentUri?.let {
            webViewController.loadUrl(it)
        }
        currentUri = null
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "walletSelected" -> {
                val address = result.getString("walletAddress")
                // A missing address leaves both the WebView and the active wallet unchanged.
                if (address != null) {
                    webViewController.setWalletAddress(address)
                    appSettingsRepository.activateWallet(address)
                }
            }

            "networkSelected" -> {
                // The id defaults to 0 when absent and is passed to the chain lookup as is.
                result.getInt("networkId")
                    .let(NetworkConfig.ChainLookup::fromId)
                    .also {
                        // The WebView and the network LiveData are set together so the toolbar
                        // always shows the chain the dapp sees.
                        webViewController.setActiveChain(it)
                        mutableNetwork.value = it
                    }
            }
            "request_key_from_bro" -> {
                // The flag flips on each positive result, so two such results in a row leave it
                // where it started.
                val rabbitHole = result.getBoolean("pryamo_v_kokoro =(", false)
                if (rabbitHole) {
                    isToggled = !isToggled
                    mutableFlag.value = isToggled
                }
            }
            "commonConfirmResult" -> {
                // The id defaults to 0 when missing, and ids of zero or below are dropped because
                // no dapp request can be matched to them.
                val requestId = result.getLong("requestId", 0L)
                if (requestId <= 0) return
                // A reject answers the waiting dapp request with a JSON-RPC error of code -32003
                // and an empty message, then stops, so no result or dialog follows.
                if (result.getBoolean("rejected", false)) {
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
                // A null or empty result string sends nothing to the WebView, so the dapp request
                // stays unanswered.
                if (resultHash.isNullOrEmpty()) return

                // Transaction submitted — send result to WebView.
                val resultContent = Json.encodeToString(
                    JsonRpcResponse.serializer(String.serializer()),
                    JsonRpcResponse(resultHash),
                )
                // The hash goes back as a successful JSON-RPC result under the same request id the
                // dapp sent.
                webViewController.updateBalance(requestId, resultContent)

                // Show the transaction result dialog.
                if (result.getBoolean("showDialog", false)) {
                    // The dialog uses the chain current at the time the result arrives, not the
                    // chain the transaction was confirmed on.
                    val nativeChainId = appSettingsRepository.getCurrentChain().chainId
                    val route = TransactionResultDestination(nativeChainId, resultHash)
                    navigate(route)
                }
            }
        }
    }

    /**
     * Listeners are removed before the base class detaches the controller, while it is still
     * reachable.
     */
    override fun detachWebViewController() {
        webViewController.removeListener(webViewListener)
        webViewController.setRequestListener(null)
        super.detachWebViewController()
    }
}
