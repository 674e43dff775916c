/*
 * Answers JSON-RPC calls from a WebView page and sends the replies back into the same page. After
 * attach registers the controller as "jsBridge", the page passes request text to
 * postResponseJsonRpc. That method decodes it, builds a JsonRpcResponse carrying the request's id
 * and hands the serialized reply to postResponse, which calls window.postResponseJsonRpc in the
 * page. Only "getVersion" and "getInfo_v1" get a reply. Page calls that arrive before attach has
 * run find no bridge.
 */
package io.lanrerex.android.presentation.ui.settings.intercom

import android.content.Context
import android.icu.util.TimeZone
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.drive.DriveRepository
import io.lanrerex.android.data.web3.api.model.JsonRpcRequest
import io.lanrerex.android.data.web3.api.model.JsonRpcResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.log2.AppLogger
import app.settings3.AppSettingsRepository
import app.util4.LocaleHelper
import app.webview.BaseWebViewController

class IntercomWebViewControllerImpl(
    private val json: Json,
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    private val driveRepository: DriveRepository,
) : BaseWebViewController() {
    override fun attach(view: WebView, fragment: Fragment) {
        super.attach(view, fragment)
        // The page reaches this object through the global name "jsBridge". Only methods marked
        // @JavascriptInterface can be called from script.
        view.addJavascriptInterface(this, "jsBridge")
    }

    /**
     * The WebView calls this from one of its own threads, not the main thread.
     */
    @JavascriptInterface
    fun postResponseJsonRpc(message: String) {
        // Logs every raw message before parsing, including ones that fail to decode.
        AppLogger.d(message)

        // Any decode failure becomes null, and the method returns without replying, so the page
        // gets no error response.
        val request = try {
            json.decodeFromString<JsonRpcRequest>(message)
        } catch (e: Exception) {
            null
        } ?: return
        val requestMethod = request.method
        val requestId = request.id

        // Unknown method names fall through with no reply. Each reply echoes requestId so the page
        // can match it to its request.
        when (requestMethod) {
            "getVersion" -> {
                val response = JsonRpcResponse(result = "1", id = requestId)
                postResponse(
                    json.encodeToString<JsonRpcResponse<String>>(
                        response
                    )
                )
            }
            "getInfo_v1" -> {
                // A null wallet address is sent as "0x". The device string joins three build
                // fields with colons, as in "maker:model:product". Calling toInt on
                // longVersionCode keeps only the lower 32 bits, which drops any major version
                // part.
                val result = InfoV1Response(
                    walletVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
                    walletBuild = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt(),
                    osVersion = Build.VERSION.RELEASE,
                    appLocale = LocaleHelper.getLocale(context).language,
                    osLocale = context.resources.configuration.locales[0].language,
                    timezone = TimeZone.getDefault().id,
                    fiatCurrency = appSettingsRepository.currency.code,
                    ethereumAddress = appSettingsRepository.walletAddress() ?: "0x",
                    currentChainName = appSettingsRepository.network.name,
                    device = Build.MANUFACTURER + ":" + Build.MODEL + ":" + Build.PRODUCT,
                    driveBackup = driveRepository.isBackupEnabled(),
                )

                val response = JsonRpcResponse(result = result, id = requestId)
                postResponse(
                    json.encodeToString<JsonRpcResponse<InfoV1Response>>(
                        response
                    )
                )
            }
        }
    }

    /**
     * The payload is already JSON, and encoding it again as a String turns it into a quoted,
     * escaped script literal. For example, {"id":1} becomes "{\"id\":1}", so the page receives the
     * JSON as text and quotes inside it cannot break the script.
     */
    private fun postResponse(payload: String) {
        evaluateJavaScript(
            "window.postResponseJsonRpc(${json.encodeToString<String>(payload)})"
        )
    }

    /**
     * The SerialName values set the snake_case keys the page reads, and they are independent of
     * the Kotlin property names.
     */
    @Serializable
    class InfoV1Response(
        @SerialName("one_inch_wallet_version") val walletVersion: String,
        @SerialName("one_inch_wallet_build") val walletBuild: Int,
        @SerialName("os_type") val osType: String,
        @SerialName("os_version") val osVersion: String,
        @SerialName("app_locale") val appLocale: String,
        @SerialName("os_locale") val osLocale: String,
        @SerialName("timezone") val timezone: String,
        @SerialName("fiat_currency") val fiatCurrency: String,
        @SerialName("ethereum_address") val ethereumAddress: String,
        @SerialName("current_chain") val currentChainName: String,
        @SerialName("device") val device: String,
        @SerialName("drive_backup") val driveBackup: Boolean,
    ) {
        /**
         * Callers pass everything except osType, which this constructor always fixes to "android".
         */
        constructor(
            walletVersion: String,
            walletBuild: Int,
            osVersion: String,
            appLocale: String,
            osLocale: String,
            timezone: String,
            fiatCurrency: String,
            ethereumAddress: String,
            currentChainName: String,
            device: String,
            driveBackup: Boolean,
        ) : this(
            walletVersion = walletVersion,
            walletBuild = walletBuild,
            osType = "android",
            osVersion = osVersion,
            appLocale = appLocale,
            osLocale = osLocale,
            timezone = timezone,
            fiatCurrency = fiatCurrency,
            ethereumAddress = ethereumAddress,
            currentChainName = currentChainName,
            device = device,
            driveBackup = driveBackup,
        )
    }
}
