package app.brileria.source

import app.network.NetworkConfig
import io.lanrerex.android.brileria.model.BuyCryptoModel
import io.lanrerex.android.data.model.buy.FiatAggregationToken

/**
 * Which tokens can be bought and with what (implemented by app.brileria.ui.GetBuyTokenDataUseCaseImpl).
 */
interface BuyCryptoSource {

    /** The token as the buy screen takes it, or null when it can't be bought. */
    suspend fun getCryptoCurrency(network: NetworkConfig, contractAddress: String): BuyCryptoModel?

    suspend fun getTokenForBuy(network: NetworkConfig, contractAddress: String): FiatAggregationToken?

    suspend fun isAvailableToBuy(network: NetworkConfig, contractAddress: String): Boolean
}
