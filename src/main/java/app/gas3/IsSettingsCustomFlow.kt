/*
 * Emits whether the selected gas differs from the preset value derived from the swap settings,
 * recomputing whenever either source changes. emitAll forwards every result to the given collector
 * and suspends until the combined flow completes.
 */
package app.gas3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import app.network.NetworkConfig
import app.gas.GasScope

private class IsSettingsCustomFlow(
    private val outer: GasSettingsCustomUseCaseImpl,
    private val settingsRequest: GasScope,
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Boolean>,
        currentNetwork: NetworkConfig
    ) {
        val flow = combine(
            outer.selectedGasRepository
                .estimate(settingsRequest, currentNetwork),
            outer.swapSettingsRepository
                .observeSettings()
        ) { selected, settings ->
            val settingsGasPriceGwei =
                settingsRequest.txFeeRequest.preset(selected, settings.defaultSettings)
            // True when the preset value and the selected estimate in gwei are not equal.
            settingsGasPriceGwei != selected.getEstimateInGwei()
        }
        return flowCollector.emitAll(flow)
    }
}
