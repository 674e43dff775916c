/*
 * A suspend function object that ignores its scope and asks portfolio settings to update supported
 * networks.
 */
package app.analytics2

import kotlinx.coroutines.CoroutineScope

internal class SupportedNetworksUpdater(
    private val viewModel: PollingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.portfolioSettingsRepository.updateSupportedNetworks()
    }
}
