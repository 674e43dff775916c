/*
 * Pairs one fixed token list with every settings value the state flow emits, so collectors see the
 * tokens again each time the settings change. Collection never ends on its own, because a state
 * flow does not complete.
 */
package app.hiddentokens

import io.lanrerex.android.data.entities.token.TokenModel
import app.settings4.AssetsListGlobalSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class HiddenTokensFlow(
    private val upstream: StateFlow<AssetsListGlobalSettings>,
    private val tokens: List<TokenModel>
) : Flow<Pair<List<TokenModel>, AssetsListGlobalSettings>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<TokenModel>, AssetsListGlobalSettings>>) {
        upstream.collect(HiddenTokensFlowCollector(collector, tokens))
    }

    private class HiddenTokensFlowCollector(
        private val collector: FlowCollector<Pair<List<TokenModel>, AssetsListGlobalSettings>>,
        private val tokens: List<TokenModel>
    ) : FlowCollector<AssetsListGlobalSettings> {

        override suspend fun emit(value: AssetsListGlobalSettings) {
            // The same list instance goes into every pair.
            collector.emit(Pair(tokens, value))
        }

    }

}
