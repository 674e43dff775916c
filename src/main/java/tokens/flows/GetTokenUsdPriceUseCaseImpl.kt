/*
 * Returns token prices in USD, whatever currency the app is set to, either for one address or for
 * a batch.
 */
package tokens.flows

import app.network.NetworkConfig
import app.portfolio4.PortfolioRepository
import app.settings3.AppSettingsRepository
import app.tokenlist.GetTokenUsdPriceUseCase
import currency.Currency
import java.math.BigDecimal

class GetTokenUsdPriceUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val tokensPricesRepository: PortfolioRepository,
) : GetTokenUsdPriceUseCase {

    override suspend fun getTokenUsdPrice(network: NetworkConfig, address: String): BigDecimal? {
        // The single-address case delegates to the batch call and returns null when the map has no
        // entry for the address.
        return getUsdPrices(network, listOf(address))[address]
    }

    override suspend fun getUsdPrices(
        network: NetworkConfig,
        addresses: List<String>,
    ): Map<String, BigDecimal?> {
        val currency = appSettingsRepository.currency
        // When the app currency is already USD, loadBalances is used. Otherwise syncItems is
        // called with USD passed explicitly.
        return if (currency == Currency.USD) {
            tokensPricesRepository.loadBalances(network.chainId, addresses)
        } else {
            tokensPricesRepository.syncItems(network.chainId, Currency.USD, addresses)
        }
    }
}
