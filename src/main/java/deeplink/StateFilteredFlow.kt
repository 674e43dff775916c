/*
 * Wraps a shared flow so that collectors receive only wallet-connect sign requests. Sign-and-send
 * requests and auth sign requests pass through. All other wallet-connect events are dropped.
 */
package deeplink

import derivation.WalletConnectEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class StateFilteredFlow(
    val source: SharedFlow<Any?>,
) : Flow<WalletConnectEvent> {
    override suspend fun collect(collector: FlowCollector<WalletConnectEvent>) {
        val wrapped = StateFilteringCollector(collector)
        source.collect(wrapped)
    }

    private class StateFilteringCollector(
        private val collector: FlowCollector<WalletConnectEvent>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The unconditional cast means a null value, or an upstream value that is not a
            // WalletConnectEvent, throws instead of being filtered out.
            val event = value as WalletConnectEvent
            if (event is WalletConnectEvent.SignSendRequestEvent ||
                event is WalletConnectEvent.AuthSignRequestEvent
            ) {
                collector.emit(event)
            }
        }
    }
}
