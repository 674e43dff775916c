/*
 * Fetches swap and quote data for a network by creating a repository for that network on each call
 * and forwarding the query fields.
 */
package app.data

import app.network.NetworkConfig
import data.download.TokensRepositoryFactory
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData

class QuoteRepositoryImpl(private val swapApiProvider: TokensRepositoryFactory): QuoteDataSource {

    /**
     * Gas is mapped by type: a Legacy fee fills only gasPrice, an Eip1559 fee fills only maxFee
     * and maxPriorityFee, and any other GasFee subtype sends all three as null. Estimation stays
     * enabled and partial fills are disabled.
     */
    override suspend fun fetchQuoteWithSlippage(
        network: NetworkConfig,
        data: QuoteQueryData,
        gasPrice: GasFee,
        receiverAddress: String?,
        slippagePercent: Float,
        affiliateAddress: String?
    ) = swapApiProvider.create(network).getSwap(
        network.chainId,
        data.amount,
        data.fromTokenAddress,
        data.toTokenAddress,
        null,
        receiverAddress,
        slippagePercent,
        disableEstimate = false,
        allowPartialFill = false,
        permit = affiliateAddress,
        gasPrice = (gasPrice as? GasFee.Legacy)?.value?.toBigInteger(),
        maxFee = (gasPrice as? GasFee.Eip1559)?.maxFee?.toBigInteger(),
        maxPriorityFee = (gasPrice as? GasFee.Eip1559)?.maxPriorityFee?.toBigInteger()
    )

    /**
     * Uses the same positional gas mapping as fetchQuoteWithSlippage, without a receiver or
     * slippage, and passes true as the final flag.
     */
    override suspend fun fetchRawQuote(
        network: NetworkConfig,
        data: QuoteQueryData,
        gasPrice: GasFee
    ) = swapApiProvider.create(network).getQuote(
        network.chainId,
        data.amount,
        data.fromTokenAddress,
        data.toTokenAddress,
        null,
        (gasPrice as? GasFee.Legacy)?.value?.toBigInteger(),
        (gasPrice as? GasFee.Eip1559)?.maxFee?.toBigInteger(),
        (gasPrice as? GasFee.Eip1559)?.maxPriorityFee?.toBigInteger(),
        true
    )
}
