/*
 * Regroups each list the source flow emits by the wallet address of each item's token. Items
 * without a token are dropped, and one map is emitted per upstream list.
 */
package app.tokens

import chart.points.TokenInfoWithPriceWithTokens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletAssetsGroupFlow(
    private val source: Flow<List<TokenInfoWithPriceWithTokens>>,
) : Flow<Map<String, List<TokenInfoWithPriceWithTokens>>> {
    override suspend fun collect(collector: FlowCollector<Map<String, List<TokenInfoWithPriceWithTokens>>>) {
        source.collect(WalletAssetsGroupCollector(collector))
    }

    private class WalletAssetsGroupCollector(
        private val collector: FlowCollector<Map<String, List<TokenInfoWithPriceWithTokens>>>,
    ) : FlowCollector<List<TokenInfoWithPriceWithTokens>> {
        override suspend fun emit(value: List<TokenInfoWithPriceWithTokens>) {
            // Groups keep source order; an empty list, or one with no tokens, emits an empty map.
            collector.emit(
                value
                    .filter { it.token != null }
                    .groupBy { it.token?.walletAddress ?: "" }
            )
        }
    }
}
