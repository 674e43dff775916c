/*
 * For each wallet key, emits everything from a card-polling flow every 600000 ms (10 min), keyed
 * "portfolio_wallet_" plus the wallet key and synced by PollingUnwatchedTokenSync.
 */
package app.analytics2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PortfolioWalletFlatMap(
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
            "portfolio_wallet_$walletKey",
            PollingUnwatchedTokenSync(viewModel, walletKey, selected)
        )
        collector.emitAll(flow)
    }
}
