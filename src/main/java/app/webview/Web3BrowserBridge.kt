/*
 * Connects a WebView page to the wallet by answering the page's JSON-RPC calls. On each page start
 * it injects a provider script whose proxy sends every request to postMessage through the jsBridge
 * interface. handleMessage decodes the request, picks out a block tag and a Web3Method, and
 * launchRequest handles it on an IO coroutine. Read-only calls are answered directly through the
 * page's executeCallback, while transaction and signing requests go to the registered
 * WalletEventListener. The chain and address come from settings at construction and are changed
 * through setActiveChain and setWalletAddress, which also notify the page.
 */
package app.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.log2.AppLogger
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import web3.TxAction
import app.web3.api.GetTransactionCountRequest
import app.util4.CoroutineScopes
import app.util4.CrashReporter
import app.util4.FlowBus
import app.util4.NavigationEvent
import app.web3.api.CallRequest
import domain.swap.model.SignMessageType
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.model.exceptions.ApiException
import io.lanrerex.android.data.web3.api.model.EthTxItem
import io.lanrerex.android.data.web3.api.model.JsonRpcError
import io.lanrerex.android.data.web3.api.model.JsonRpcRequest
import io.lanrerex.android.data.web3.api.model.JsonRpcResponse
import io.lanrerex.android.data.web3.api.model.Web3Method
import io.lanrerex.android.data.web3.browser.EthTxItemWrapper
import io.lanrerex.android.domain.model.EthSignItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import web3.Web3Api
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import androidx.fragment.app.Fragment

/**
 * Open, with handleMessage and launchRequest also open, so a subclass can change how messages are
 * decoded or dispatched; the WalletStore overrides are final and cannot be replaced.
 */
open class Web3BrowserBridge(
    private val json: Json,
    private val web3Client: Web3Api,
    private val appSettingsRepository: AppSettingsRepository
) : BaseWebViewController(), WalletStore {

    // Receives signing and transaction requests from the page
    private var callback: WalletStore.WalletEventListener? = null

    // Current active wallet chain
    private var chain: NetworkConfig

    // Currently connected wallet address
    private var accountAddress: String? = null

    /**
     * Cached text of the provider asset, read on the first page start and reused for every later
     * page so the asset is opened only once per instance.
     */
    private var providerScript: String? = null
    /**
     * Invoked just before a market-scheme link is handed to startActivity, whether or not the
     * launch then succeeds.
     */
    private var marketCallback: (() -> Unit)? = null

    init {
        // Initialize chain and account address from settings
        chain = appSettingsRepository.getNetworkConfig()
        accountAddress = appSettingsRepository.walletAddress()
    }

    /** Returns current wallet address or empty string if none */
    final override fun getAddress(): String = accountAddress ?: ""

    /** Returns current active chain configuration */
    final override fun getActiveChain(): NetworkConfig = chain

    /** Adds JavaScript interfaces when WebView is configured */
    override fun attach(webView: WebView, fragment: Fragment) {
        super.attach(webView, fragment)
        // The name jsBridge must match window.jsBridge in the proxy built at page start. Android
        // exposes only the @JavascriptInterface methods, so postMessage is the page's single entry
        // point.
        webView.addJavascriptInterface(this, "jsBridge")
    }

    /** Sets the wallet address and notifies WebView JS */
    override fun setWalletAddress(address: String) {
        // Notify web if there is loaded page
        accountAddress = address
        // The field is updated even when no page is loaded, so later account and address replies
        // use the new value. Only the push to the page is skipped.
        if (isWebViewLoaded()) {
            evaluateJavaScript("window.LanreRexIOSWallet.accountChanged('$address')")
        }
    }

    /** Passes a response to the page's pending JS callback */
    final override fun updateBalance(requestId: Long, result: String) {
        // result is pasted raw into the script, so it must already be a serialized JSON value such
        // as {"result":"0x1"}. This is the same executeCallback path that launchRequest uses for
        // its own replies.
        evaluateJavaScript("window.LanreRexIOSWallet.executeCallback($requestId, $result)")
    }

    /** Sets a listener for events like 'market' links */
    final override fun setEventListener(callback: (() -> Unit)?) {
        marketCallback = callback
    }

    /** Defines listener for wallet messages received from JS */
    final override fun setRequestListener(callback: WalletStore.WalletEventListener?) {
        this.callback = callback
    }

    /** Sets active network chain and notifies WebView JS */
    final override fun setActiveChain(config: NetworkConfig) {
        chain = config
        // Unlike setWalletAddress, this pushes to the page without checking isWebViewLoaded. Both
        // the chain id and the base URL are read from the new config.
        evaluateJavaScript("window.LanreRexIOSWallet.chainChanged(${config.chainId}, '${config.baseUrl}')")
    }

    /** JS interface callback from WebView */
    @JavascriptInterface
    @Throws(IOException::class, JSONException::class)
    fun postMessage(message: String) {
        // The Boolean returned by handleMessage is dropped, so a message that fails to decode is
        // only visible in this debug log.
        AppLogger.debug("postMessage: $message")
        handleMessage(message)
    }

    /** Called on page start; injects provider script */
    override fun notifyPageStarted(webView: WebView, url: String, icon: Bitmap?) {
        super.notifyPageStarted(webView, url, icon)

        // Load the provider script once
        if (providerScript == null) {
            // Reads the asset through the WebView's context only while providerScript is still
            // null.
            webView.context.assets.open("1inchWeb3Provider.js").bufferedReader().use { it.readText() }
                .also { script: String ->
                    providerScript = script
                }
        }

        // Compose script to set up LanreRexIOSWallet and postMessage interface
        val fullScript = buildString {
            // The base URL is taken from the chain active at page start. Later chain switches
            // reach the page only through chainChanged.
            val baseUrl = chain.baseUrl
            append(providerScript)
            // The proxy stringifies each request object and forwards it to jsBridge.postMessage,
            // which feeds handleMessage below.
            append("\nwindow.proxyJsBridge = { postMessage: (obj) => { window.jsBridge.postMessage(JSON.stringify(obj)) } };\n")
            append("LanreRexIOSWallet.init('$baseUrl', window.proxyJsBridge);\n")
            append("window.ethereum.isLanreRexAndroidWallet = true;")
        }

        // Inject the script into the WebView
        evaluateJavaScript(javaScript = fullScript)
    }

    /**
     * Overrides URL loading to handle special schemes:
     * - wc: wallet connect
     * - wallet links with a wc path
     * - market
     */
    final override fun handleUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        when {
            // A wc-scheme link is wrapped in an action-less Intent carrying the URI as data and
            // sent through FlowBus. Returning true keeps the WebView from loading it.
            request.url.scheme == "wc" -> {
                val intent = Intent(null, request.url)
                FlowBus.dispatchInScope(NavigationEvent.OpenIntent(intent))
                return true
            }

            // Matches one links host whose first path segment is wc; the real target is carried in
            // the uri query parameter.
            request.url.host == "links.example" && request.url.pathSegments.getOrNull(0) == "wc" -> {
                val uri = try {
                    request.url.getQueryParameter("uri")?.let { Uri.parse(it) }
                } catch (e: Exception) {
                    null
                }

                // A missing or unparsable uri parameter returns false directly instead of falling
                // through to the base handler.
                if (uri == null) {
                    return false
                }

                val intent = Intent(null, uri)
                FlowBus.dispatchInScope(NavigationEvent.OpenIntent(intent))
                return true
            }

            request.url.scheme == "market" -> {
                // The link is re-parsed from its string form into an ACTION_VIEW intent, and any
                // launch failure is reported and turned into false.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                marketCallback?.invoke()
                val context = view.context
                val result = try {
                    context.startActivity(intent)
                    true
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                    false
                }
                return result
            }
        }
        // Any URL not matched above is left to the base controller's handling.
        return super.handleUrlLoading(view, request)
    }

    /** Handles incoming message from JS as JSON */
    @Throws(IOException::class, JSONException::class)
    open fun handleMessage(message: String): Boolean {
        var request: JsonRpcRequest?
        try {
            // Any decoding failure becomes null, and the caller gets false without a response
            // being sent to the page.
            request = json.decodeFromString(JsonRpcRequest.serializer(), message)
        } catch (e: Exception) {
            request = null
        }

        if (request == null) {
            return false
        }

        // The message is parsed a second time with org.json so params can be read as an untyped
        // array whatever its element types.
        val params: JSONArray? = JSONObject(message).optJSONArray("params")
        var tagParam: QuantityTag? = null
        if (params != null && params.length() > 0) {
            // Takes the first element whose string form exactly equals a QuantityTag constant
            // name. For params ["0x1", "pending"], valueOf("0x1") throws and is swallowed, then
            // "pending" sets tagParam to QuantityTag.pending, and any later matches are ignored.
            for (i in 0 until params.length()) {
                val tag: String? = params.optString(i)

                if (tag != null && tagParam == null) {
                    try {
                        tagParam = QuantityTag.valueOf(tag)
                    } catch (e: Exception) {
                    }
                }
            }
        }

        val method: Web3Method? = try {
            // The method string must equal a Web3Method constant name exactly, case included.
            // Otherwise method is null and the request falls to the logging branch.
            Web3Method.valueOf(request.method)
        } catch (e: Exception) {
            null
        }

        launchRequest(request, method, params, tagParam)
        return true
    }

    /**
     * Dispatches the given request and method to the appropriate web3 handler.
     * Handles different Web3 methods like requesting accounts, signing, etc.
     */

    open fun launchRequest(request: JsonRpcRequest, method: Web3Method?, params: JSONArray?, tag: QuantityTag?) {
        // The request runs on the app-wide scope with Dispatchers.IO, so handleMessage returns
        // true before any reply is produced.
        CoroutineScopes.appScope.launch(Dispatchers.IO) {
            // Branches are keyed by the declaration position of the constant in Web3Method
            when (method?.ordinal) {
                // Because dispatch uses ordinals, inserting, removing or reordering Web3Method
                // constants silently moves requests to other branches. This branch answers with a
                // one-element list holding the address, or error -32001 when no address is set.
                0, 14 -> {
                    val response: JsonRpcResponse<List<String?>> = if (!accountAddress.isNullOrEmpty()) {
                        JsonRpcResponse(result = listOf(accountAddress!!))
                    } else {
                        JsonRpcResponse(error = JsonRpcError(-32001))
                    }

                    val requestId = request.id
                    val serialized = json.encodeToString(
                        JsonRpcResponse.serializer(ListSerializer(String.serializer().nullable)),
                        response
                    )
                    evaluateJavaScript("window.LanreRexIOSWallet.executeCallback($requestId, $serialized)")
                }

                1 -> {
                    // A missing or undecodable first param ends the coroutine without any reply to
                    // the page.
                    val txData = params?.optJSONObject(0)?.toString() ?: return@launch
                    val txItem = try {
                        json.decodeFromString(EthTxItem.serializer(), txData)
                    } catch (e: Exception) {
                        AppLogger.exception(e)
                        return@launch
                    }

                    try {
                        // A block tag found among the params wins; otherwise the chain's own
                        // quantityTag is used.
                        val effectiveTag = tag ?: chain.quantityTag

                        val rawResponse = web3Client.ethCall(chain, CallRequest(txItem, effectiveTag), null)
                        // A null call result is sent to the page as an empty-string result rather
                        // than as an error.
                        val result: String = rawResponse ?: ""

                        val requestId = request.id
                        val response = JsonRpcResponse(result = result)
                        val serialized = json.encodeToString(JsonRpcResponse.serializer(String.serializer()), response)
                        evaluateJavaScript("window.LanreRexIOSWallet.executeCallback($requestId, $serialized)")
                    } catch (e: ApiException) {
                        val requestId = request.id
                        val errorMessage = e.message ?: ""
                        // ApiException keeps the API's own code, narrowed to Int, and message.
                        // Every other exception uses -32603, the JSON-RPC internal-error code.
                        val error = JsonRpcError(e.code.toInt(), errorMessage)
                        val response: JsonRpcResponse<String> = JsonRpcResponse(error = error)
                        val serialized = json.encodeToString(JsonRpcResponse.serializer(String.serializer()), response)
                        evaluateJavaScript("window.LanreRexIOSWallet.executeCallback($requestId, $serialized)")
                    } catch (ex: Exception) {
                        AppLogger.exception(ex)
                        val requestId = request.id
                        val error = JsonRpcError(-32603, ex.message ?: "")
                        val response: JsonRpcResponse<String> = JsonRpcResponse(error = error)
                        val serialized = json.encodeToString(JsonRpcResponse.serializer(String.serializer()), response)
                        evaluateJavaScript("window.LanreRexIOSWallet.executeCallback($requestId, $serialized)")
                    }
                }

                3 -> {
                    val requestId = request.id
                    // The chain id is sent as a hex string; for example, chainId 137 gives "0x89".
                    val result = "0x" + Integer.toHexString(chain.chainId)
                    val response = JsonRpcResponse<String>(
                        result = result
                    )
                    val serialized = json.encodeToString(JsonRpcResponse.serializer(String.serializer()), response)
                    evaluateJavaScript("window.LanreRexIOSWallet.executeCallback($requestId, $serialized)")
                }

                4 -> {
                    // Answers with the bare address string rather than a list, using the same
                    // -32001 error when no address is set.
                    val response: JsonRpcResponse<String> = if (!accountAddress.isNullOrEmpty()) {
                        JsonRpcResponse(result = accountAddress!!)
                    } else {
                        JsonRpcResponse(error = JsonRpcError(-32001))
                    }

                    val requestId = request.id
                    val serialized = json.encodeToString(JsonRpcResponse.serializer(String.serializer()), response)
                    evaluateJavaScript("window.LanreRexIOSWallet.executeCallback($requestId, $serialized)")
                }

                6 -> {
                    try {
                        // Counts transactions for the current address, defaulting to the pending
                        // tag. A null count is reported as "0x0".
                        val count = web3Client.getTransactionCount(chain, GetTransactionCountRequest(getAddress(), tag ?: QuantityTag.pending), TxAction.BROADCAST)
                        val requestId = request.id
                        val result = count ?: "0x0"
                        val response = JsonRpcResponse(result = result)
                        val serialized = json.encodeToString(JsonRpcResponse.serializer(String.serializer()), response)
                        evaluateJavaScript("window.LanreRexIOSWallet.executeCallback($requestId, $serialized)")
                    } catch (ex: Exception) {
                        AppLogger.exception(ex)
                        val requestId = request.id
                        val error = JsonRpcError(-32603, ex.message ?: "")
                        val response: JsonRpcResponse<String> = JsonRpcResponse(error = error)
                        val serialized = json.encodeToString(JsonRpcResponse.serializer(String.serializer()), response)
                        evaluateJavaScript("window.LanreRexIOSWallet.executeCallback($requestId, $serialized)")
                    }
                }

                5 -> {
                    val txData = params?.optJSONObject(0)?.toString()
                    val txItem = try {
                        json.decodeFromString(EthTxItem.serializer().nullable, txData ?: "")
                    } catch (e: Exception) {
                        null
                    }

                    val fromAddress = accountAddress
                    // A transaction is handed on only when it decodes and an address is set.
                    // Otherwise, or when no listener is registered, the request gets no reply.
                    if (txItem == null || fromAddress == null) {
                        return@launch
                    }

                    val listener = callback ?: return@launch
                    // The wrapper flag is always false here.
                    listener.onResult(request.id, EthTxItemWrapper(txItem, false))
                }

                9, 13 -> {
                    val txData = params?.optJSONObject(0)?.toString()
                    val txItem = try {
                        json.decodeFromString(EthTxItem.serializer().nullable, txData ?: "")
                    } catch (e: Exception) {
                        null
                    }

                    if (txItem == null) {
                        return@launch
                    }

                    val listener = callback ?: return@launch
                    // The flag is true only when the decoded method is eth_sendTransaction, so the
                    // two ordinals sharing this branch can be handled differently by the listener.
                    listener.onResult(request.id, EthTxItemWrapper(txItem, method == Web3Method.eth_sendTransaction))
                }

                10 -> {
                    // params[1] is the data and params[0] the address. The throw fires only when
                    // params itself is null, because org.json's optString returns an empty string
                    // for a missing index.
                    val item = EthSignItem(
                        request.id,
                        params?.optString(1) ?: throw IllegalArgumentException("data from params[] is null"),
                        params.optString(0) ?: throw IllegalArgumentException("walletAddress from params[] is null"),
                        SignMessageType.MESSAGE
                    )

                    val listener = callback ?: return@launch
                    listener.onResult(request.id, item)
                }

                17 -> {
                    // The order here is the reverse of the MESSAGE branch: data is params[0] and
                    // the address params[1].
                    val item = EthSignItem(
                        request.id,
                        params?.optString(0) ?: throw IllegalArgumentException("data from params[] is null"),
                        params.optString(1) ?: throw IllegalArgumentException("walletAddress from params[] is null"),
                        SignMessageType.PERSONAL_MESSAGE
                    )

                    val listener = callback ?: return@launch
                    listener.onResult(request.id, item)
                }

                11, 12 -> {
                    // Uses the same params layout as the MESSAGE branch, data at index 1 and
                    // address at index 0, but tags the item as TYPED_MESSAGE.
                    val item = EthSignItem(
                        request.id,
                        params?.optString(1) ?: throw IllegalArgumentException("data from params[] is null"),
                        params.optString(0) ?: throw IllegalArgumentException("walletAddress from params[] is null"),
                        SignMessageType.TYPED_MESSAGE
                    )

                    val listener = callback ?: return@launch
                    listener.onResult(request.id, item)
                }

                16 -> {
                    val requestId = request.id
                    // Unlike the hex reply above, the chain id is serialized as a plain JSON
                    // number, so 137 is sent as 137.
                    val response = JsonRpcResponse(result = chain.chainId)
                    val serialized = json.encodeToString(JsonRpcResponse.serializer(Int.serializer()), response)
                    evaluateJavaScript("window.LanreRexIOSWallet.executeCallback($requestId, $serialized)")
                }

                else -> {
                    // Unknown or unmapped methods are only logged, and the page receives no
                    // callback for them.
                    AppLogger.error("Unknown web3 method ${request.method}")
                }
            }
        }
    }
}
