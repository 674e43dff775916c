package feeimpl

import app.gas.GasScope
import app.network.NetworkConfig
import kotlinx.coroutines.flow.FlowCollector

/** Emits, for each selected network, whether that network supports the rabbit hole. */
class RabbitHoleAvailabilityTransform(
    private val outer: Any?,
    private val availability: RabbitHoleAvailability,
    private val scope: GasScope,
) : suspend (FlowCollector<Boolean>, NetworkConfig) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, network: NetworkConfig) {
        collector.emit(network.supportsRabbitHole)
    }
}
