/*
 * Each call streams wallet-and-network pairs from the view model's settings repository into the
 * collector, with each pair wrapped together with the given currency by AlroNixParamsFlow.
 */
package app.swap2

import currency.Currency
import app.network.NetworkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class AlroNixFlatMapper(
    private val viewModel: IxtaTorViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, currency: Currency) {
        val flow: Flow<Pair<String, NetworkConfig>> = viewModel.appSettingsRepository.observeWalletAndNetwork()
        collector.emitAll(AlroNixParamsFlow(flow, currency))
    }
}
