/*
 * A suspend action that asks the view model's pridaVoRepository to refresh data for one network.
 */
package app.analytics2

import app.network.NetworkConfig

internal class PollingUpdateLambda(val viewModel: PollingViewModel, val network: NetworkConfig) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.pridaVoRepository.refresh(network)
    }
}
