package app.settings3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import app.network.NetworkConfig
import kotlin.coroutines.Continuation

class MainNetworkFlatMapLatest(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    val repository: AppSettingsRepository,
) : suspend (FlowCollector<Pair<String, NetworkConfig>>, String) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Pair<String, NetworkConfig>>,
        walletAddress: String,
    ) {
        // Suspends until cancelled, as the main network flow never completes; "all networks" (null) emits nothing.
        repository.mainNetworkFlow.filterNotNull().collect(MainNetworkFilterCollector(collector, walletAddress))
    }
}
