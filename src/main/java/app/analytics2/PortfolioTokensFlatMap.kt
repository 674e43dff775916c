/*
 * For each wallet key, emits everything from a card-polling flow every 600000 ms (10 min), keyed
 * "portfolio_tokens_" plus the wallet key and checked by PollingCheckLambda.
 */
package app.analytics2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PortfolioTokensFlatMap(
    private val viewModel: PollingViewModel
) : suspend (FlowCollector<Any?>, String) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        walletKey: String
    ) {
        // Read once per wallet key, so later chain changes apply only when a new key arrives.
        val selected = viewModel.portfolioSettingsRepository.getSupportedChains()
        val flow = viewModel.pollingDataUseCase.observeCards(
            600000L,
            "portfolio_tokens_$walletKey",
            PollingCheckLambda(viewModel, walletKey, selected)
        )
        collector.emitAll(flow)
    }
}
