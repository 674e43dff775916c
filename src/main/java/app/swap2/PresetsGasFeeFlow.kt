/*
 * Emits gas fees for one quote query: swap gas prices are mapped, repeated equal values are
 * dropped, and QuoteQueryGasFeeFlow pairs the rest with the query.
 */
package app.swap2

import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import app.gas.GasScope

suspend fun FlowCollector<Any>.collectPresetsGasFee(query: QuoteQueryData, viewModel: PresetsQueryViewModel) {
    emitAll(
        QuoteQueryGasFeeFlow(
            GasFeeMappingFlow(viewModel.gasPriceUseCase.gasFlow(GasScope.SWAP)).distinctUntilChanged(),
            query,
        )
    )
}
