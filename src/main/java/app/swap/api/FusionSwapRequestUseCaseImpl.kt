/*
 * Submits a Fusion swap order for a chosen quote. submitSwap re-fetches the quote as JSON for its
 * recommended preset and has the wallet sign the typedData as a typed message. It then builds a
 * FusionSubmitOrderRequest from the quote id, the typed data's message object, the signature and
 * the extension string. The order is posted under the JSON's orderHash for the network's chain id
 * with OrderSide.AUTO.
 */
package app.swap.api

import app.fusion.api.FusionTransactionsRepository
import app.fusion.api.FusionQuoteApi
import app.network.NetworkConfig
import app.fusion.submit.OrderSide
import app.quote.FusionQuoteItem
import app.settings3.SwapSettingsRepository
import app.blockchain.impl.GetSignedMessageUseCaseImpl
import domain.swap.model.SignMessageType
import io.lanrerex.android.data.fusion.api.model.FusionSubmitOrderRequest
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class FusionSwapRequestUseCaseImpl(
    private val fusionQuoterRepository: FusionQuoteApi,
    private val swapSettingsRepository: SwapSettingsRepository,
    private val fusionTransactionsRepository: FusionTransactionsRepository,
    private val typedDataSigner: GetSignedMessageUseCaseImpl,
    private val json: Json
) : SwapRequestApi {

    override suspend fun submitSwap(
        quote: FusionQuoteItem,
        network: NetworkConfig,
        walletAddress: String,
        receiverAddress: String,
    ) {
        val quoteQueryData = quote.queryData
        val quoteFusionData = quote.rawFusionQuote

        val quoteJson = fusionQuoterRepository.fetchQuoteJson(
            network,
            walletAddress,
            quoteQueryData,
            quoteFusionData,
            receiverAddress,
            quoteFusionData.recommendedPreset
        )

        // The whole typedData object is signed, while only its message part is placed into the
        // request body.
        val typedData = quoteJson.getJSONObject("typedData")

        // wallet sign

        val signedData = typedDataSigner(
            message = typedData.toString(),
            address = walletAddress,
            type = SignMessageType.TYPED_MESSAGE,
            isPlainText = false,
        )

        // The message text is decoded back into a kotlinx JsonObject as a map of keys to
        // JsonElement, which keeps nested values intact.
        val messageString = typedData.getJSONObject("message").toString()
        val extension = quoteJson.getString("extension")
        // When the quote has no quoteId, a fixed placeholder string is sent in its place rather
        // than stopping the submit.
        val data = FusionSubmitOrderRequest(
            quoteFusionData.quoteId ?: "MISSING quoteId",
            JsonObject(json.decodeFromString(MapSerializer(String.serializer(), JsonElement.serializer()), messageString)),
            signedData,
            extension
        )
        val orderHash = quoteJson.getString("orderHash")
        fusionTransactionsRepository.submitOrder(
            network.chainId,
            walletAddress,
            orderHash,
            data,
            OrderSide.AUTO
        )
    }
}
