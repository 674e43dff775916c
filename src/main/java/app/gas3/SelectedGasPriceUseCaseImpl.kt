/*
 * Picks the gas fee to use for a scope and network by combining the stored choice with the
 * provider's current fee list. The flow variants pair each stored value with the latest list and
 * resolve each pair through pickFee. getGasFee does the same once, and selectGas tracks an
 * analytics event before storing a choice.
 */
package app.gas3

import app.gas.GasScope
import app.gas2.GasFeeProvider
import app.gas2.GasFeeStore
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.transaction2.GasFeeSource
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class SelectedGasPriceUseCaseImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val pridaVoRepository: GasFeeProvider,
    private val selectedGasRepository: GasFeeStore,
    private val analytics: AnalyticsTracker,
) : GasFeeSource {

    // Follows the selected network and emits the selected gas fee for it.
    override fun getFlow(gasScope: GasScope): Flow<GasFee?> {
        // transformLatest cancels the inner pipeline when a new network arrives, so fees for the
        // previous network are not emitted after a switch.
        return appSettingsRepository
            .selectedNetwork()
            .transformLatest { network ->

                val flow = pridaVoRepository
                    .estimateFee(network)
                    .transformLatest { pridaVo ->
                        val gasFeeFlow = selectedGasRepository
                            .estimate(gasScope, network)
                        // Each new fee list cancels and restarts the stored-fee subscription, so
                        // stored values are always paired with the newest list.
                        val map = GasFeeWithListFlow(gasFeeFlow, pridaVo)
                        emitAll(map)
                    }
                emitAll(GasFeeSelectingFlow(flow, this@SelectedGasPriceUseCaseImpl, network))
            }.flowOn(Dispatchers.IO)
    }

    fun getSelectedPridaVoFlow(
        gasScope: GasScope,
        network: NetworkConfig
    ): Flow<GasFee?> {
        val flow = pridaVoRepository
            .estimateFee(network)
            .transformLatest { pridaVo ->
                val gasFeeFlow = selectedGasRepository
                    .estimate(gasScope, network)
                val map = GasFeeWithListFlow(gasFeeFlow, pridaVo)
                emitAll(map)
            }
        return GasFeeSelectingFlow(flow, this, network)
            .flowOn(Dispatchers.IO)
    }

    override suspend fun getGasFee(
        gasScope: GasScope,
        network: NetworkConfig
    ): GasFee? {
        val selectedPridaVo = pridaVoRepository.getFees(network)
        // Only the first stored value is taken, so this is a one-shot snapshot rather than an
        // ongoing subscription.
        val gasFee = selectedGasRepository.estimate(gasScope, network).first()

        return pickFee(gasFee, selectedPridaVo, network)
    }

    fun selectGas(
        gasScope: GasScope,
        network: NetworkConfig,
        selectedGas: GasFee
    ) {
        val sourceScreen = when (gasScope) {
            GasScope.SWAP -> AnalyticsEvent.Screen.Swap
            GasScope.SEND -> AnalyticsEvent.Screen.Send
            GasScope.OTHER,
            GasScope.TEMP -> AnalyticsEvent.Screen.TransactionConfirmation
        }
        analytics.track(
            AnalyticsEvent.GasSelectedEvent(
                network.chainId,
                sourceScreen,
                network.name
            )
        )
        selectedGasRepository.store(gasScope, network, selectedGas)
    }

    /**
     * Order: a list entry matching the stored fee, then the stored fee itself, then an entry
     * matching the network's priority or speed, then the list's first entry. With no stored fee
     * and an empty list, first() throws NoSuchElementException.
     */
    internal fun pickFee(
        fee: GasFee?,
        list: List<GasFee>,
        network: NetworkConfig
    ): GasFee? {
        if (fee != null) {
            // prefer the matching entry from the current price list
            val gasFee = list.firstOrNull { it.isSame(fee) }
            // Falls back to the stored fee when no list entry isSame with it, so a saved choice
            // still resolves when the list lacks it.
            return gasFee ?: fee
        }

        // EIP-1559 networks match GasFee.Eip1559 entries by priority, others match GasFee.Legacy
        // entries by speed, and entries of the other subtype are ignored.
        if (network.isEip1559) {
            val gasFeeEip1559 = list.filterIsInstance<GasFee.Eip1559>()
                .firstOrNull { it.priority == network.priority }
            gasFeeEip1559?.let { return it }
        } else {
            list.filterIsInstance<GasFee.Legacy>()
                .firstOrNull { it.speed == network.speed }
                ?.let { return it }
        }

        // default value
        return list.first()
    }
}
