/*
 * Turns one pair of tokens and list settings into a stream: it observes hidden-token settings for
 * the given network, combines them with the pair, and forwards every emission to the caller's
 * collector.
 */
package app.hiddentokens

import app.network.NetworkConfig
import app.settings4.AssetsListGlobalSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ui.cells.TokenItem

class HiddenBalancesFlatMapLambda(
    private val useCase: HiddenTokensUseCaseImpl,
    private val params: NetworkConfig,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        tokensAndState: Pair<List<TokenItem>, AssetsListGlobalSettings>
    ) {
        val settings = useCase.assetsSettingsRepository.observeHidden(params)
        val (tokens, state) = tokensAndState

        val flow = TokensWithSettingsFlow(settings, tokens, state)

        // Suspends until the combined flow completes.
        collector.emitAll(flow)
    }
}
