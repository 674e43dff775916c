/*
 * Fetches Fusion swap quotes and turns each into a FusionQuoteItem with amounts scaled to the
 * destination token's decimals. requestQuote makes one forced fetch with index 0. observeQuotes
 * returns a cold flow that repeats the fetch every ten seconds and numbers the items 0, 1, 2 and
 * so on. getQuotes takes the recommended preset, or "fast" if that is absent, and looks up the
 * destination token. A missing preset or token throws RuntimeException, and that exception ends
 * the polling flow.
 */
package app.swap.api

import app.common.ext.toBigDecimalScaled
import app.fusion.api.FusionQuoteApi
import app.network.NetworkConfig
import app.quote.FusionQuoteItem
import app.quote.QuoteState
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.data.fusion.api.model.RawFusionPresetItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal class FusionQuoteUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val repository: FusionQuoteApi,
    private val getTokenUseCase: TokenQuery,
) : QuoteRepository {

    override suspend fun requestQuote(
        query: QuoteQueryData,
        network: NetworkConfig,
        fromAddress: String?,
    ): FusionQuoteItem {
        return getQuotes(0, query, network, fromAddress, true)
    }

    /**
     * Polls quotes one after another, every 10 seconds, while the collector is active.
     */
    override fun observeQuotes(
        query: QuoteQueryData,
        network: NetworkConfig,
        fromAddress: String?,
        forceRefresh: Boolean,
    ): Flow<QuoteState?> {
        return flow {
            var count = 0
            // Cancellation also interrupts delay, so collection stops either after the current
            // fetch or during the wait.
            while (coroutineContext.isActive) {
                emit(getQuotes(count, query, network, fromAddress, forceRefresh))
                // The counter increases only after a successful emit, so indexes match the order
                // of emitted quotes.
                count++
                delay(10 * 1000)
            }
        }
    }

    private suspend fun getQuotes(
        index: Int,
        query: QuoteQueryData,
        network: NetworkConfig,
        fromAddress: String?,
        forceRefresh: Boolean,
    ): FusionQuoteItem {
        // Without a stored wallet address, the network's default address is used, so quotes can
        // still be requested.
        val address = appSettingsRepository.walletAddress() ?: network.defaultWalletAddress
        val fusionQuote = repository.fetchRawQuote(network, address, query, fromAddress, forceRefresh)
        val fusionPresetItem: RawFusionPresetItem = fusionQuote.presets?.get(fusionQuote.recommendedPreset)
            ?: fusionQuote.presets?.get("fast")
            ?: throw RuntimeException("there is no presets")

        val token = getTokenUseCase.queryTokens(network, query.toTokenAddress)
            ?: throw RuntimeException("can't find token")

        // Both amounts are scaled by the destination token's decimals. With 6 decimals, a raw
        // value of 1500000 becomes 1.5.
        // The preset's minimum is its auction's end amount.
        val toTokenMinAmount = fusionPresetItem.auctionEndAmount.toBigDecimalScaled(token.decimals)
        // This value comes from the quote's toTokenAmount and fills both the estimated and the
        // no-commission slots below.
        val fromToken = fusionQuote.toTokenAmount.toBigDecimalScaled(token.decimals)

        // The item's last three amounts: the estimated "to" amount, its minimum, the amount
        // without commission.
        return FusionQuoteItem(index, query, fusionQuote, fromToken, toTokenMinAmount, fromToken)
    }
}
