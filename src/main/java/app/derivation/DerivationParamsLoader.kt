/*
 * Appends the repository's wallets to the view model's list, then loads the derivation parameters
 * and emits them to the collector.
 */
package app.derivation

import kotlinx.coroutines.flow.FlowCollector

class DerivationParamsLoader(
    private val viewModel: DerivationViewModel,
) {
    suspend fun run(flow: FlowCollector<Any>) {
        viewModel.wallets.addAll(viewModel.walletsRepository.getWallets())
        val derivationParams = viewModel.loadDerivationParams()
        flow.emit(derivationParams)
    }
}
