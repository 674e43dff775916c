/*
 * Adapts an untyped upstream flow into a flow of token lists. Each upstream value must be a Triple
 * of tokens, list settings and a filtered list. For each one, the collector reads the
 * balance-hidden flag and hands it all, with the network config, to ImageBuilder, whose result
 * goes downstream.
 */
package app.hiddentokens

import app.network.NetworkConfig
import app.settings4.AssetsListGlobalSettings
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.cells.TokenItem

class MappedTokensFlow(
    private val upstream: Flow<Any>,
    private val useCase: HiddenTokensUseCaseImpl,
    private val params: NetworkConfig,
) : Flow<List<TokenItem>> {

    override suspend fun collect(collector: FlowCollector<List<TokenItem>>) {
        upstream.collect(MappedTokensCollector(collector, useCase, params))
    }

    class MappedTokensCollector(
        private val collector: FlowCollector<List<TokenItem>>,
        private val useCase: HiddenTokensUseCaseImpl,
        private val params: NetworkConfig
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            // A non-Triple value fails here with ClassCastException, but element types are not
            // checked at runtime, so a wrong inner type fails later.
            @Suppress("UNCHECKED_CAST")
            val quoteResult = value as Triple<List<TokenItem>, AssetsListGlobalSettings, List<*>>
            val(tokens, state, tokenListFiltered) = quoteResult
            val isBalanceHidden = useCase.appSettingsRepository.isBalanceHidden()

            collector.emit(
                coroutineScope {
                    ImageBuilder(useCase, tokens, isBalanceHidden, state, tokenListFiltered, params)
                }
            )
        }
    }
}
