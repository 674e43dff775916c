/*
 * Sends JSON-RPC calls to blockchain nodes through Retrofit services that are built once per base
 * URL and cached. Every call ends in sendRequest, which encodes the method and params, posts them,
 * and throws when the body is empty. post and getTransactionReceipt then decode the reply and
 * raise any JSON-RPC error as ApiException. Calls tagged RABBIT_HOLE go to a relay URL built from
 * the chain id instead of the network's base URL. sendTransaction runs its post with retries in a
 * child coroutine and waits for the result on a channel.
 */
package web3.impl

import app.common.ext.retryIO
import app.log2.AppLogger
import app.network.NetworkConfig
import app.web3.api.GetTransactionReceiptRequest
import app.web3.api.SendRawTransactionRequest
import app.web3.api.Web3CallBase
import io.lanrerex.android.data.model.exceptions.ApiException
import io.lanrerex.android.data.model.exceptions.EmptyResponseApiException
import io.lanrerex.android.data.web3.api.model.JsonRpcRequest
import io.lanrerex.android.data.web3.api.model.TransactionReceiptResponse
import io.lanrerex.android.data.web3.api.model.Web3ReceiptResponse
import io.lanrerex.android.data.web3.api.model.Web3StringResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import io.lanrerex.android.data.web3.api.model.Web3Method
import web3.TxAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import web3.Web3Api
import web3.api.Web3BodyApi
import web3.api.Web3TxApi
import java.util.concurrent.ConcurrentHashMap

class Web3ClientImpl(
    private val okHttpClient: OkHttpClient,
    private val converterFactory: Converter.Factory,
    private val txApi: Web3TxApi,
    private val json: Json,
) : Web3Api {

    /**
     * One Retrofit service per base URL, with the initial capacity sized to the number of
     * configured networks.
     */
    private val serviceCache = ConcurrentHashMap<String, Web3BodyApi>(NetworkConfig.all.size)

    override suspend fun sendTransaction(
        network: NetworkConfig,
        action: TxAction,
        signedTransaction: String
    ): String? = coroutineScope {
        // For RABBIT_HOLE the raw transaction goes to a relay path ending in the chain id, so
        // chainId 1 gives a URL ending "/1/"; any other action uses the network's base URL.
        val url = if (action == TxAction.RABBIT_HOLE)
            "https://private-relay.example/${network.chainId}/"
        else network.baseUrl
        // The channel is unlimited, so the launched sender never suspends on send; coroutineScope
        // still waits for that child to finish before it returns.
        val channel = Channel<Any?>(Channel.UNLIMITED)
        launch { sendRequestToChannel(url, SendRawTransactionRequest(signedTransaction), channel) }
        // The cast allows null, which post returns when the reply doesn't decode or carries no
        // result.
        channel.receive() as String?
    }

    override suspend fun signTransaction(
        network: NetworkConfig,
        call: Web3CallBase,
        action: TxAction?
    ): String? {
        // Uses the same relay-or-base-URL routing as sendTransaction, but posts directly without
        // retries or a channel.
        return if (action == TxAction.RABBIT_HOLE)
            post("https://private-relay.example/${network.chainId}/", call)
        else post(network.baseUrl, call)
    }

    // Both are plain calls to the node, posted as signTransaction posts them.
    override suspend fun getTransactionCount(
        networkConfig: NetworkConfig,
        request: Web3CallBase,
        action: TxAction?
    ): String? = signTransaction(networkConfig, request, action)

    override suspend fun ethCall(
        network: NetworkConfig,
        request: Web3CallBase,
        action: TxAction?
    ): String? = signTransaction(network, request, action)

    override suspend fun getTransactionReceipt(
        network: NetworkConfig,
        hash: String
    ): TransactionReceiptResponse? {
        // Takes no action, so receipts are always read from the base URL and never from the relay.
        val call = GetTransactionReceiptRequest(hash)
        val raw = sendRequest(network.baseUrl, call)
        // A body that fails to decode is logged and becomes null, so the method returns null
        // instead of throwing; only a decoded error field raises ApiException.
        val parsed = try {
            json.decodeFromString(Web3ReceiptResponse.serializer(), raw)
        } catch (e: Exception) {
            AppLogger.d(e)
            null
        }
        parsed?.error?.let { throw ApiException(it.code, it.message) }
        return parsed?.result
    }

    override suspend fun getTransactionByHash(network: NetworkConfig, hash: String): JsonObject? {
        // An anonymous call whose params are the one-element array [hash].
        val call = object : Web3CallBase(Web3Method.eth_getTransactionByHash) {
            override fun toJsonParams() = buildJsonArray { add(hash) }
        }
        // Parsed as a generic JSON object; unlike in post, a malformed body throws here instead of
        // yielding null.
        val parsed = json.parseToJsonElement(sendRequest(network.baseUrl, call)).jsonObject
        parsed["error"]?.let { error ->
            val errorObject = error.jsonObject
            // A missing or non-numeric code becomes 0, and a missing message becomes empty text.
            throw ApiException(errorObject["code"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L, errorObject["message"]?.jsonPrimitive?.content.orEmpty())
        }
        // Null when result is absent or is not an object, for example JSON null.
        return parsed["result"] as? JsonObject
    }

    /**
     * Synchronized because getOrPut on a concurrent map alone can run the builder twice for the
     * same new URL; Retrofit also needs each base URL to end in a slash, as the relay URLs do.
     */
    @Synchronized
    fun getService(url: String): Web3BodyApi = serviceCache.getOrPut(url) {
        Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
            .create(Web3BodyApi::class.java)
    }

    /**
     * Returns the result string, returns null when the body doesn't decode or has no result, and
     * throws ApiException for a JSON-RPC error.
     */
    suspend fun post(url: String, call: Web3CallBase): String? {
        val raw = sendRequest(url, call)

        val parsed = try {
            json.decodeFromString(Web3StringResponse.serializer(), raw)
        } catch (e: Exception) {
            AppLogger.d(e)
            null
        }
        parsed?.error?.let { throw ApiException(it.code, it.message) }
        return parsed?.result
    }

    /**
     * Sends the call as a JSON-RPC request. The encoded request is attached
     * to the exception thrown when the response is empty.
     */
    suspend fun sendRequest(
        url: String,
        call: Web3CallBase
    ): String {
        // The method name is the call method's toString, and the params are the call's own JSON
        // array.
        val request = JsonRpcRequest(
            call.method.toString(),
            call.toJsonParams(),
        )

        val requestJson = json
            .encodeToString(JsonRpcRequest.serializer(), request)
        val requestBody = requestJson
            .toRequestBody("application/json".toMediaType())

        // Network and read failures are logged and turned into null, so they surface below as
        // EmptyResponseApiException carrying the request JSON.
        val response = try {
            getService(url).postBody(requestBody).string()
        } catch (e: Exception) {
            AppLogger.d(e)
            null
        }

        if (response.isNullOrEmpty()) throw EmptyResponseApiException(requestJson)
        return response
    }

    // Posts the request to the node with retries and passes the result to the channel
    suspend fun sendRequestToChannel(
        node: String,
        request: SendRawTransactionRequest,
        channel: Channel<Any?>
    ) {
        // Whatever post returns, null included, is sent to the channel; an exception from post or
        // send is left to retryIO.
        retryIO(5) {
            channel.send(post(node, request))
        }
    }
}
