/*
 * Requests Fusion swap quotes and turns a chosen quote into an order, returning the server's reply
 * as a JSONObject. fetchRawQuote calls getQuotes, decodes a RawFusionQuote and stores the full
 * response text in its extraInfo. fetchQuoteJson later parses that text back into a JsonObject and
 * passes it to buildOrder with the token addresses, amount, receiver and refund address. The quote
 * given to fetchQuoteJson should therefore come from fetchRawQuote.
 */
package app.fusion.quote

import app.fusion.api.FusionApi
import app.fusion.api.FusionQuoteApi
import app.network.NetworkConfig
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.data.fusion.api.model.RawFusionQuote
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject

class FusionQuoterRepositoryImpl(
    private val api: FusionApi,
    private val json: Json,
) : FusionQuoteApi {
    override suspend fun fetchQuoteJson(
        networkConfig: NetworkConfig,
        walletAddress: String,
        data: QuoteQueryData,
        quote: RawFusionQuote,
        refundAddress: String,
        receiver: String
    ): JSONObject {
        val amount = data.amount.toBigInteger()
        val from = data.fromTokenAddress
        val to = data.toTokenAddress
        // extraInfo must hold a JSON object, as fetchRawQuote stores it; a missing or non-object
        // value makes the decoding below throw.
        val extraInfo = quote.extraInfo ?: ""
        // 1) parse JSON, decoding string keys and JsonElement values
        val jsonMap: Map<String, JsonElement> =
            json.decodeFromString(
                MapSerializer(String.serializer(), JsonElement.serializer()),
                extraInfo
            )

        // 2) wrap into a JsonObject
        val quoteJson: JsonObject = JsonObject(jsonMap)

        // The quote JSON is sent back as received, so the order matches the quoted terms.
        val response = api.buildOrder(
            chainId = networkConfig.chainId,
            walletAddress = walletAddress,
            fromTokenAddress = from,
            toTokenAddress = to,
            amount = amount,
            receiver = receiver,
            refundAddress = refundAddress,
            permit = "0xddc5239b",
            quoteJson = quoteJson,
        )

        // A reply body that is not a JSON object makes this constructor throw JSONException.
        return JSONObject(response.string())
    }

    override suspend fun fetchRawQuote(
        networkConfig: NetworkConfig,
        walletAddress: String,
        data: QuoteQueryData,
        preset: String?,
        autoK: Boolean,
    ): RawFusionQuote {
        val amount = data.amount.toBigInteger()
        val from = data.fromTokenAddress
        val to = data.toTokenAddress

        // Permit2 is always requested, and autoK only toggles the estimate flag.
        val response = api.getQuotes(
            chainId = networkConfig.chainId,
            walletAddress = walletAddress,
            fromTokenAddress = from,
            toTokenAddress = to,
            amount = amount,
            preset = preset,
            isPermit2 = true,
            enableEstimate = autoK
        )

        // The body is read once into a string, so the same text serves both decoding and
        // extraInfo.
        val rawResponseText = response.string()

        return json.decodeFromString(RawFusionQuote.serializer(), rawResponseText).apply {
            // The raw response is kept for building the Fusion order
            this.extraInfo = rawResponseText
        }
    }
}
