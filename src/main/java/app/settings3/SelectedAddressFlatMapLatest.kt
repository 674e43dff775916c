package app.settings3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.network.NetworkConfig
import kotlin.coroutines.Continuation

class SelectedAddressFlatMapLatest(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    val repository: AppSettingsRepository,
) : suspend (FlowCollector<Pair<String, NetworkConfig>>, String) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Pair<String, NetworkConfig>>,
        walletAddress: String,
    ) {
        // Suspends for as long as the network flow is collected, so a flatMapLatest caller must
        // cancel it to switch addresses.
        collector.emitAll(AddressFilterFlow(repository.networkFlow, walletAddress))
    }
}
