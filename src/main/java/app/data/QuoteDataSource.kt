package app.data

import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import io.lanrerex.android.data.remote.response.swap.RawQuote
import io.lanrerex.android.data.remote.response.swap.RawSwap

/**
 * Quote lookups for a network.
 */
interface QuoteDataSource {
    /**
     * Slippage is a float and the address and source are passed as strings alongside the gas fee.
     */
    suspend fun fetchQuoteWithSlippage(
        network: NetworkConfig,
        data: QuoteQueryData,
        gasPrice: GasFee,
        receiverAddress: String?,
        slippagePercent: Float,
        affiliateAddress: String?,
    ): RawSwap

    suspend fun fetchRawQuote(network: NetworkConfig, data: QuoteQueryData, gasPrice: GasFee): RawQuote
}
