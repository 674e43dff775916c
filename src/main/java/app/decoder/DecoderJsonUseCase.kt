/*
 * Serves transaction details by turning each request into JSON, wrapping it in a named JavaScript
 * call string and running that string through handleDecodeRequest on the main thread. Every
 * request is built with the device's current locale as a receiver, so the request's `language`
 * comes from that locale and `requestFormat` comes from its decimal separator. Three of the four
 * methods decode the reply string into a HistoryDetailsResponse, while getPendingItem returns the
 * reply unchanged.
 */
package app.decoder

import android.content.Context
import android.content.res.Resources
import android.os.Build
import app.txdecoder.DetailsApiContract
import io.lanrerex.android.data.tx_decoder.api.request.TxDecoderTransaction
import io.lanrerex.android.data.tx_decoder.impl.DecoderJsBridgeInterfaceImpl
import io.lanrerex.android.data.tx_decoder.impl.requests.TxDecoderConfirmScreenOperationRequest
import io.lanrerex.android.data.tx_decoder.impl.requests.TxDecoderConfirmScreenTransactionRequest
import io.lanrerex.android.data.tx_decoder.impl.requests.TxDecoderHistoryDetailsRequest
import io.lanrerex.android.data.tx_decoder.impl.requests.TxDecoderHistoryPendingRequest
import io.lanrerex.android.data.tx_decoder.impl.requests.TxDecoderRequestFormat
import io.lanrerex.android.data.tx_decoder_history.api.model.HistoryDetailsResponse
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class DecoderJsonUseCase(
    val context: Context,
    private val json: Json,
    val bridge: DecoderJsBridgeInterfaceImpl
) : DetailsApiContract {

    /**
     * The same serialized request goes to getConfirmationOperation when isOperation is true and to
     * getConfirmationSign otherwise. The bridge result is cast to String, so a non-string or null
     * reply throws before any JSON decoding happens.
     */
    override suspend fun getConfirmationOperation(address: String, chainId: Int, chainCode: String, data: String, isOperation: Boolean): HistoryDetailsResponse = with(context.resources.getLocale()){
        with(TxDecoderConfirmScreenOperationRequest(address, chainId, language, chainCode, requestFormat, data)){
            json.decodeFromString(HistoryDetailsResponse.serializer(),
                runOnMainThread(requestId,if (isOperation) "getConfirmationOperation(${json.encodeToString(TxDecoderConfirmScreenOperationRequest.serializer(),this)})"
                else "getConfirmationSign(${json.encodeToString(TxDecoderConfirmScreenOperationRequest.serializer(),this)})")
            as String)
        }
    }

    /**
     * Follows the same path as getConfirmationOperation, but uses the fixed function name
     * getConfirmationTransaction and a request that carries the transaction object.
     */
    override suspend fun getConfirmationTx(address: String, chainId: Int, tx: TxDecoderTransaction): HistoryDetailsResponse = with(context.resources.getLocale()){
        with(TxDecoderConfirmScreenTransactionRequest(address, chainId, language, requestFormat, tx)){
            "getConfirmationTransaction(${json.encodeToString(TxDecoderConfirmScreenTransactionRequest.serializer(),this)})".let{
                json.decodeFromString(HistoryDetailsResponse.serializer(), runOnMainThread(requestId,it) as String)
            }
        }
    }

    // The JS bridge is called on the main thread
    suspend fun runOnMainThread(requestId: String, function: String): Any? {
        // withContext suspends the caller until handleDecodeRequest returns on the main
        // dispatcher, then hands its untyped result back on the caller's dispatcher.
        return withContext(Dispatchers.Main){ handleDecodeRequest(requestId,function) }
    }
    /**
     * Every call uses the same literal request id instead of one supplied by the caller.
     */
    override suspend fun getPendingHistoryDetails(chainId: Int, txHash: String): HistoryDetailsResponse = with(context.resources.getLocale()){
        with(TxDecoderHistoryDetailsRequest("pending_details_tx_request_id",chainId,language,requestFormat,txHash)){
            "getPendingDetails(${json.encodeToString(TxDecoderHistoryDetailsRequest.serializer(),this)})".let{
                json.decodeFromString(HistoryDetailsResponse.serializer(), runOnMainThread(requestId,it) as String)
            }
        }
    }

    /**
     * The reply is returned as the raw string from the bridge, without being decoded.
     */
    override suspend fun getPendingItem(requestId: String, chainId: Int, transactionRequest: TxDecoderTransaction): String = with(context.resources.getLocale()){
        with(TxDecoderHistoryPendingRequest(requestId,chainId,language,requestFormat,transactionRequest)){
            runOnMainThread(requestId,"getPendingItem(${json.encodeToString(TxDecoderHistoryPendingRequest.serializer(),this)})") as String
        }
    }

    /**
     * On API 24 and up this takes the first entry of the locale list. Older versions read the
     * single locale field.
     */
    internal fun Resources.getLocale(): Locale = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) configuration.locales[0] else configuration.locale

    /**
     * The locale is read again on every access. For a locale whose decimal separator is a comma,
     * this yields TxDecoderRequestFormat(",", 6, 30), and for one using a dot it yields
     * TxDecoderRequestFormat(".", 6, 30).
     */
    val requestFormat: TxDecoderRequestFormat get() = (NumberFormat.getInstance(context.resources.getLocale()) as DecimalFormat).decimalFormatSymbols.decimalSeparator.toString().let {
        TxDecoderRequestFormat(it, 6, 30)
    }

}
