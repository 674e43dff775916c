/*
 * Reduces each per-wallet map of token models to the list under its first entry, in the map's
 * iteration order.
 */
package tokens.flows

import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstAssetsFlow(
    val upstream: Flow<Map<String, List<TokenModel>>>,
) : Flow<List<TokenModel>> {

    override suspend fun collect(collector: FlowCollector<List<TokenModel>>) {
        upstream.collect(FirstAssetsCollector(collector))
    }

    class FirstAssetsCollector(
        val collector: FlowCollector<List<TokenModel>>,
    ) : FlowCollector<Map<String, List<TokenModel>>> {

        override suspend fun emit(value: Map<String, List<TokenModel>>) {
            // An empty map emits nothing, so downstream just waits for the next non-empty map.
            value.values.firstOrNull()?.let { collector.emit(it) }
        }
    }
}
