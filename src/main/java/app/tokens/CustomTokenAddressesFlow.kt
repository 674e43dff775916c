/*
 * Converts each token list from the source flow into a map from chain id to that chain's token
 * addresses. Collecting this flow emits exactly one map for every list the source emits.
 */
package app.tokens

import io.lanrerex.android.data.entities.db.TokenEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomTokenAddressesFlow(
    private val source: Flow<List<TokenEntity>>,
) : Flow<Map<Int, List<String>>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, List<String>>>) {
        source.collect(CustomTokenAddressesCollector(collector))
    }

    private class CustomTokenAddressesCollector(
        private val collector: FlowCollector<Map<Int, List<String>>>,
    ) : FlowCollector<List<TokenEntity>> {
        override suspend fun emit(value: List<TokenEntity>) {
            collector.emit(
                mutableMapOf<Int, MutableList<String>>().apply generateList@{
                    value.forEach { token ->
                        val chainId = token.chainId
                        // Addresses keep input order and duplicates stay, e.g. tokens (1,a),
                        // (5,b), (1,c) give {1=[a,c], 5=[b]}; an empty list emits an empty map.
                        this@generateList.getOrPut(chainId) { mutableListOf() }
                            .add(token.address)
                    }
                }
            )
        }
    }
}
