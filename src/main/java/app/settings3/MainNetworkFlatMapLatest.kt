package app.settings3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.network.NetworkConfig

class MainNetworkFlatMapLatest(
    val repository: AppSettingsRepository,
) {
    suspend fun invoke(
        collector: FlowCollector<Pair<String, NetworkConfig>>,
        label: String,
    ) {
        // Suspends until cancelled, as the main network flow never completes.
        collector.emitAll(MainNetworkFilterFlow(repository.getMainNetworkFlow(), label))
    }
}
