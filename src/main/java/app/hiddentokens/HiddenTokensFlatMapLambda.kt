/*
 * Combines a token list with the observed asset settings in HiddenTokensFlow and forwards every
 * emission to the caller's collector, suspending until that flow completes.
 */
package app.hiddentokens

import ui.cells.TokenItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class HiddenTokensFlatMapLambda(
    private val useCase: HiddenTokensUseCaseImpl,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        tokens: List<TokenItem>
    ) {
        val settings = useCase.assetsSettingsRepository.observeSettings()
        val flow = HiddenTokensFlow(settings, tokens)

        collector.emitAll(flow)
    }
}
