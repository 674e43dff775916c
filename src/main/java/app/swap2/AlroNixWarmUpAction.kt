/*
 * Unpacks an address, network and currency triple and asks the view model's swap cells cache to
 * fetch tokens for them.
 */
package app.swap2

import currency.Currency
import app.network.NetworkConfig

internal class AlroNixWarmUpAction(
    private val viewModel: IxtaTorViewModel
) {
    suspend operator fun invoke(params: Triple<String, NetworkConfig, Currency>) {
        val address = params.first
        val network = params.second
        val currency = params.third
        // fetchTokens takes currency, network, address, which is the reverse of the triple's
        // order.
        viewModel.swapAlroNixCellsCache.fetchTokens(currency, network, address)
    }
}
