/*
 * Serves data to JavaScript running in a WebView and takes its results back. The page can ask for
 * device info, readable durations, wallet names, token metadata and prices, and raw chain calls.
 * Each @JavascriptInterface method answers synchronously with text or a JSON string, using
 * runBlocking to wait for repository or web3 suspend calls. Results that the page computes arrive
 * asynchronously: setResultCallback stores a continuation under a request id, and the page's later
 * onResponseReady call resumes it and removes it. setWebView must run before getTimePeriod gets
 * any numeric input, because that method reads plural resources from the WebView's context.
 */
package io.lanrerex.android.data.tx_decoder.impl

import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import app.network.NetworkConfig
import decoder.DecoderJsBridgeInterface
import io.lanrerex.android.R
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.web3.api.model.EthTxItem
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.log2.AppLogger
import app.web3.api.CallRequest
import app.web3.api.GetCodeRequest
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery
import token.repo.TokenRepository
import wallets.WalletsRepository
import web3.Web3Api
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

@Keep
class DecoderJsBridgeInterfaceImpl(
    private val json: Json,
    private val web3Client: Web3Api,
    private val appSettingsRepository: AppSettingsRepository,
    private val tokensRepository: TokenRepository,
    private val walletRepository: WalletsRepository,
    private val getTokenByAddressUseCase: TokenQuery,
) : DecoderJsBridgeInterface {

    /**
     * Maps each pending request id to its suspended caller. The map is concurrent because
     * JavaScript bridge calls run on a WebView background thread, separate from the code that
     * registers continuations.
     */
    private val resultCallbackMap: MutableMap<String, CancellableContinuation<String>> = ConcurrentHashMap()
    private lateinit var webView: WebView

    @JavascriptInterface
    fun getProtocolHeader(requestId: String): String {
        // @Required forces both fields into the JSON even when they still hold their defaults,
        // which Json would otherwise drop unless encodeDefaults is on.
        val protocolHeader = ProtocolHeader()
        return json.encodeToString(protocolHeader)
    }

    @JavascriptInterface
    fun getConsumerDevice(): String {
        // Joins manufacturer and model with one space.
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    @JavascriptInterface
    fun getConsumerPlatform(): String {
        return "Android"
    }

    @JavascriptInterface
    fun getConsumerVersion(): String {
        // Reports the numeric API level rather than a release name.
        return Build.VERSION.SDK_INT.toString()
    }

    @JavascriptInterface
    fun getTimePeriod(timestamp: String): String? {
        // Input that is not a number returns null. Zero or a negative number returns an empty
        // result. Any number reads webView first, so the lateinit property must already be set.
        timestamp.toLongOrNull()?.let {
            val time = StringBuilder()
            var remaining = it
            val context = webView.context
            if (remaining > 0) {
                // A year counts as 365 days and a month as 30 days
                val y = TimeUnit.SECONDS.toDays(remaining) / 365
                if (y > 0) {
                    val years = context.resources.getQuantityString(R.plurals.years, y.toInt(), y.toInt())
                    time.append(years)
                }
                // The subtraction is in seconds, so the next unit is computed only from the
                // remainder.
                remaining -= y * 365 * 24 * 3600
                val m = TimeUnit.SECONDS.toDays(remaining) / 30
                if (m > 0) {
                    val months = context.resources.getQuantityString(R.plurals.months, m.toInt(), m.toInt())
                    time.append(" $months")
                }
                remaining -= m * 30 * 24 * 3600
                val d = TimeUnit.SECONDS.toDays(remaining)
                if (d > 0) {
                    val days = context.resources.getQuantityString(R.plurals.days, d.toInt(), d.toInt())
                    time.append(" $days")
                }
                remaining -= d * 24 * 3600
                val h = TimeUnit.SECONDS.toHours(remaining)
                if (h > 0) {
                    val hours = context.resources.getQuantityString(R.plurals.hours, h.toInt(), h.toInt())
                    time.append(" $hours")
                }
                remaining -= h * 3600
                val ms = TimeUnit.SECONDS.toMinutes(remaining)
                if (ms > 0) {
                    val minutes =
                        context.resources.getQuantityString(R.plurals.minutes, ms.toInt(), ms.toInt())
                    time.append(" $minutes")
                }
                remaining -= ms * 60
                val s = TimeUnit.SECONDS.toSeconds(remaining)
                if (s > 0) {
                    val seconds =
                        context.resources.getQuantityString(R.plurals.seconds, s.toInt(), s.toInt())
                    time.append(" $seconds")
                }
                // Every unit after years is appended with a leading space. This strips that space
                // when the first non-zero unit is not years.
                return time.toString().removePrefix(" ")
            } else {
                return ""
            }
        }
        return null
    }

    @JavascriptInterface
    fun getWalletName(wallet: String): String? {
        // Blocks the bridge thread until the repository returns the name.
        return runBlocking {
            walletRepository.getWalletName(wallet)
        }
    }

    @JavascriptInterface
    fun ethCall(chainId: Int, tx: String): String? {
        AppLogger.log("ethCall: chainId=$chainId, tx=$tx")
        // An unknown chain id returns null before the tx JSON is parsed.
        val network = NetworkConfig.fromChainId(chainId) ?: return null
        return runBlocking {
            try {
                // tx must be JSON matching EthTxItem. A parse or network failure is logged and
                // returns null, so the page cannot tell it apart from an unsupported chain.
                val ethTx = json.decodeFromString<EthTxItem>(tx)
                // The call is evaluated against the latest block.
                val params: CallRequest = CallRequest(ethTx, QuantityTag.latest)
                web3Client.signTransaction(network, params, null)
            } catch (e: Exception) {
                AppLogger.error(e)
                null
            }
        }
    }

    @JavascriptInterface
    fun ethGetCode(chainId: Int, address: String): String? {
        AppLogger.log("ethGetCode: chainId=$chainId, address=$address")
        val network = NetworkConfig.fromChainId(chainId) ?: return null
        return runBlocking {
            try {
                val params = GetCodeRequest(address)
                // Uses the same web3 entry point as ethCall, with a GetCodeRequest for the
                // address.
                web3Client.signTransaction(network, params, null)
            } catch (e: Exception) {
                AppLogger.error(e)
                null
            }
        }
    }

    @JavascriptInterface
    fun getTokenPrice(chainId: Int, address: String): String? = runBlocking {
        val network = NetworkConfig.fromChainId(chainId)
        if (network == null) {
            AppLogger.log("Network with chainId $chainId is not supported")
            return@runBlocking null
        }
        val token = getTokenByAddressUseCase.queryTokens(network, address)
        if (token == null) {
            AppLogger.log("Token price with address $address is not found")
            return@runBlocking null
        }
        // The currency code is upper-cased. toPlainString writes the price without exponent
        // notation.
        val currency = appSettingsRepository.currency.code.uppercase()
        val value = token.priceInAppCurrency.toPlainString()
        val tokenData = PriceData(currency, value)
        json.encodeToString(tokenData)
    }

    @JavascriptInterface
    fun getToken(chainId: Int, address: String): String? = runBlocking {
        val network = NetworkConfig.fromChainId(chainId)
        if (network == null) {
            AppLogger.log("Network with chainId $chainId is not supported")
            return@runBlocking null
        }
        val tokenData = tokensRepository.getTokensByChain(network, address)
        if (tokenData == null) {
            AppLogger.log("Token with address $address is not found")
            return@runBlocking null
        }
        // shortName becomes symbol. When TokenImage gives no logo URL, an empty string keeps the
        // non-null logoUri field encodable.
        val mappedTokenData = TokenData(
            symbol = tokenData.shortName,
            name = tokenData.name,
            address = tokenData.address,
            decimals = tokenData.decimals,
            logoUri = TokenImage(
                tokenData.logoURL,
                tokenData.address,
                tokenData.shortName
            ).logoUrl ?: ""
        )
        json.encodeToString(mappedTokenData)
    }

    @JavascriptInterface
    fun onResponseReady(requestId: String, result: String) {
        // An id with no registered continuation is only logged. The entry is removed after
        // resuming, so a repeated call with the same id finds nothing to resume.
        val continuation = resultCallbackMap[requestId]
        AppLogger.log("onResponseReady: $result")
        continuation?.resume(result)
        resultCallbackMap.remove(requestId)
    }

    override fun setResultCallback(requestId: String, continuation: CancellableContinuation<String>) {
        // Registering an id that is already present replaces the earlier continuation, which this
        // map can then no longer resume.
        resultCallbackMap[requestId] = continuation
    }

    override fun setWebView(webView: WebView) {
        this.webView = webView
    }


    @Serializable
    class ProtocolHeader(
        @Required
        val protocolTitle: String = "",
        @Required
        val iconUrl: String = ""
    )

    /**
     * Wire format for getToken. The logo field is serialized as "logoURI".
     */
    @Serializable
    class TokenData(
        val symbol: String,
        val name: String,
        val address: String,
        val decimals: Int,
        @SerialName("logoURI")
        val logoUri: String
    )

    /**
     * Wire format for getTokenPrice. value is declared nullable, but getTokenPrice always fills
     * it.
     */
    @Serializable
    class PriceData(
        val currency: String,
        val value: String?
    )
}
