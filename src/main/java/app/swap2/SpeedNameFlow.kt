/*
 * Maps each gas fee from the source to the name of its speed or priority value, emitting one
 * string per fee.
 */
package app.swap2

import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeedNameFlow(
    private val source: Flow<GasFee>
) : Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        source.collect(
            SpeedNameCollector(collector)
        )
    }

    private class SpeedNameCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<GasFee> {

        override suspend fun emit(value: GasFee) {
            // Legacy fees name their speed, EIP-1559 fees their priority, so both kinds reach
            // downstream as plain strings.
            val gas = when (value) {
                is GasFee.Legacy -> value.speed
                is GasFee.Eip1559 -> value.priority
            }

            collector.emit(gas.name)
        }
    }
}
