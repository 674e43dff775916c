package app.tokenlist

import app.network.NetworkConfig
import java.math.BigDecimal

/**
 * USD prices of tokens on a network, keyed by token address.
 */
interface GetTokenUsdPriceUseCase {

    suspend fun getTokenUsdPrice(network: NetworkConfig, address: String): BigDecimal?

    suspend fun getUsdPrices(network: NetworkConfig, addresses: List<String>): Map<String, BigDecimal?>
}
