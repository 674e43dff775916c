/*
 * Flow that joins each (string, NetworkConfig?) pair from the source with one fixed Currency, so
 * ("a", cfg) becomes ("a", cfg, tokenInfo). It is cold: every collect re-collects the source
 * through a new Collector. Each emit suspends until the downstream has taken the triple, so
 * nothing is buffered.
 */
package app.swap2

import currency.Currency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.network.NetworkConfig

class QuoteTripleFlow(
    private val source: Flow<Pair<String, NetworkConfig?>>,
    private val tokenInfo: Currency
) : Flow<Triple<String, NetworkConfig?, Currency>> {

    override suspend fun collect(collector: FlowCollector<Triple<String, NetworkConfig?, Currency>>) {
        source.collect(Collector(collector, tokenInfo))
    }

    // Appends the fixed token info to every pair coming from the source flow.
    private class Collector(
        private val downstream: FlowCollector<Triple<String, NetworkConfig?, Currency>>,
        val tokenInfo: Currency
    ) : FlowCollector<Pair<String, NetworkConfig?>> {

        override suspend fun emit(value: Pair<String, NetworkConfig?>) =
            downstream.emit(Triple(value.first, value.second, tokenInfo))
    }
}
