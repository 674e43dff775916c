/*
 * Emits into the collector a MappedPollingFlow built from the current wallet address flow and the
 * existing network config.
 */
package app.analytics2

import app.network.NetworkConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

internal class PollingSwitchCollector(
    private val viewModel: PollingViewModel,
) {

    suspend fun collect(
        collector: FlowCollector<Pair<Int?, String>>,
        existing: NetworkConfig?,
    ) {
        // filterNotNull means nothing is emitted while no wallet address is set.
        collector.emitAll(
            MappedPollingFlow(
                viewModel.appSettingsRepository
                    .currentWalletAddressFlow
                    .filterNotNull(),
                existing,
            )
        )
    }

}
