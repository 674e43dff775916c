/*
 * Extends the shared Web3 bridge for a game page. It registers itself as a JavaScript interface,
 * injects a shim that forwards webkit-style postMessage calls to the bridge, and answers
 * personal_sign through the injected signer. JSON messages the base bridge declines are sent to a
 * game-event endpoint: a random key is wrapped with RSA, the message is AES-GCM encrypted under a
 * key derived from it, and both are POSTed with address and token headers. A session token is kept
 * from saveSession and sent again when the account address changes.
 */
package app.webview

import android.graphics.Bitmap
import android.util.Base64
import android.webkit.WebView
import app.blockchain.impl.SignedMessageUseCaseImpl
import app.gas3.EstimateGasLimitUseCaseImpl
import app.log2.AppLogger
import app.settings3.AppSettingsRepository
import app.transaction.NonceResolver
import app.util4.AesGcmCipher
import app.util4.CoroutineScopes
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import domain.swap.model.SignMessageType
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import io.lanrerex.android.data.blockchain.QuantityTag
import io.lanrerex.android.data.web3.api.model.JsonRpcRequest
import io.lanrerex.android.data.web3.api.model.JsonRpcResponse
import io.lanrerex.android.data.web3.api.model.Web3Method
import io.lanrerex.android.utils.NativeKeys
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import walletapi.SignMessageUseCase
import web3.Web3Api
import androidx.fragment.app.Fragment

class GameWeb3BrowserControllerImpl(
    json: Json,
    web3Client: Web3Api,
    nonceResolver: NonceResolver,
    gasLimitUseCase: EstimateGasLimitUseCaseImpl,
    appSettingsRepository: AppSettingsRepository,
    signer: SignedMessageUseCaseImpl,
    private val httpClient: OkHttpClient,
) : Web3BrowserBridge(json, web3Client, nonceResolver, gasLimitUseCase, appSettingsRepository),
    GameWeb3BrowserController {

    private val signer: SignMessageUseCase = signer

    /**
     * Keeps the first non-null token given to saveSession; later tokens don't replace it.
     */
    private var sessionToken: String? = null

    override fun configure(view: WebView, fragment: Fragment) {
        super.configure(view, fragment)

        view.addJavascriptInterface(this, "window.webkit.messageHandlers.rootAppCallback")
    }

    override fun setAccountAddress(address: String?) {
        super.setAccountAddress(address)
        // Sends the stored token through saveSession again after each address change; nothing
        // happens while no token is kept.
        sessionToken?.also(::saveSession)
    }

    override fun saveSession(token: String?) {
        super.saveSession(token)
        if (sessionToken == null) sessionToken = token
    }

    override fun notifyPageStarted(view: WebView, url: String, icon: Bitmap?) {
        super.notifyPageStarted(view, url, icon)

        // Setup window.webkit.messageHandlers.rootAppCallback.postMessage interface bindings
        evaluateJavaScript(
            """
            window.webkit = { messageHandlers: { rootAppCallback: { postMessage: (obj) => { window.jsBridge.postMessage(JSON.stringify(obj)) } } } };
            
        """.trimIndent()
        )
    }

    override fun launchRequest(
        request: JsonRpcRequest,
        method: Web3Method,
        params: JSONArray?,
        nonceTag: QuantityTag?
    ) {
        // personal_sign is handled here on the app-wide scope instead of by the base bridge; the
        // call returns at once and the result reaches the page later through runCallback.
        if (method == Web3Method.personal_sign) {
            CoroutineScopes.appScope.launch {
                try {
                    // personal_sign params are [data, walletAddress]
                    val data = params?.optString(0) ?: throw IllegalArgumentException("data from params[] is null")
                    val walletAddress = params.optString(1) ?: throw IllegalArgumentException("walletAddress from params[] is null")

                    // proxy = false is passed to the signer; failures are only logged, so the page
                    // gets no reply when signing fails.
                    val signature = signer.signMessage(data, walletAddress, SignMessageType.PERSONAL_MESSAGE, proxy = false)

                    val response = JsonRpcResponse(result = signature)
                    val responseJson = Json.Default.encodeToString(JsonRpcResponse.serializer(String.serializer()), response)
                    runCallback(request.id, responseJson)
                } catch (e: Exception) {
                    AppLogger.d(e)
                }
            }
            return
        }

        super.launchRequest(request, method, params, nonceTag)
    }

    override fun handleMessage(message: String): Boolean {
        if (super.handleMessage(message)) return true

        // Try to parse and handle message as leaderboard game request
        val address: String
        val token: String
        try {
            // The message must be a JSON object with string fields c and z, used below as the
            // address and token headers; anything else returns false so the caller can treat it as
            // unhandled.
            val json = JSONObject(message)
            address = json.getString("c")
            token = json.getString("z")
        } catch (e: Exception) {
            return false
        }

        val keyValue = try {
            // 1. Load RSA public key dynamically
            val encodedKey = NativeKeys.nativeGeyKey("u")
            val rsaKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(encodedKey, Base64.DEFAULT)))

            // 2. Encrypt AES key bytes using RSA
            val encryptCipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
            encryptCipher.init(Cipher.ENCRYPT_MODE, rsaKey)
            // 128 random bytes act as key material: their RSA-encrypted form is sent as session,
            // and the first 16 bytes of their SHA-384 digest become the AES-128 key.
            val aesBytes = ByteArray(128)
            SecureRandom().nextBytes(aesBytes)
            val encryptedAesKey = encryptCipher.doFinal(aesBytes)

            // 3. Create AES-GCM encrypted message
            val digest = MessageDigest.getInstance("SHA-384").digest(aesBytes)
            val aesKey = digest.copyOfRange(0, 16)
            // The entire original message, including c and z, is encrypted.
            val encrypted = AesGcmCipher.encrypt(aesKey, message.toByteArray())
            val part1 = encrypted.iv
            val part2 = encrypted.ciphertext
            // data holds the IV followed directly by the ciphertext, so the IV length is needed to
            // split them apart again.
            val combined = ByteArray(part1.size + part2.size).also {
                System.arraycopy(part1, 0, it, 0, part1.size)
                System.arraycopy(part2, 0, it, part1.size, part2.size)
            }

            // NO_WRAP keeps the Base64 strings free of line breaks inside the JSON body.
            val session = String(Base64.encode(encryptedAesKey, Base64.NO_WRAP))
            val data = String(Base64.encode(combined, Base64.NO_WRAP))

            session to data
        } catch (e: Exception) {
            AppLogger.d(e)
            return false
        }

        val baseUrl = "https://racing-game-api.example/v1.0/leader-board-competition/game-event"
        val url = baseUrl.toHttpUrl().newBuilder().build()

        val requestBody = JSONObject().apply {
            put("session", keyValue.first)
            put("data", keyValue.second)
        }

        val request = Request.Builder().apply {
            url(url)
            addHeader("address", address)
            addHeader("token", token)
            method("POST", requestBody.toString().toRequestBody("application/json".toMediaType()))
        }.build()

        val response = try {
            // The POST runs synchronously on the calling thread through the Firebase Performance
            // wrapper; a network failure is logged and reported as unhandled.
            FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
        } catch (e: Exception) {
            AppLogger.d(e)
            return false
        }

        // use closes the response after logging; its status is not checked, so any HTTP reply
        // counts as handled.
        response.use { AppLogger.log("Response: $it") }

        return true
    }

}
