package app.swap2

import app.tokenlist.TokenQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

class PresetsFlatMapLatest(
    private val presets: PresetsQueryViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        params: PresetsQueryParams
    ) {
        // Looks up tokens by the preset address including custom ones; null results are dropped so
        // the collector only receives found tokens.
        val source = TokenQuery.observeTokens(
            getTokenByAddressUseCase = presets.getTokenByAddressUseCase,
            searchBy = params.address,
            includeCustomTokens = true
        )
            .filterNotNull()

        collector.emitAll(source)
    }
}
