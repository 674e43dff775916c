package app.gas3

import app.transaction2.GasEstimator
import app.settings3.AppSettingsRepository
import app.settings3.SwapSettingsRepository
import app.gas2.GasFeeStore
import app.gas.GasScope
import io.lanrerex.android.data.blockchain.gas.GasFee
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The repositories are public so that IsSettingsCustomFlow can build its combined flow from them.
 */
public class GasSettingsCustomUseCaseImpl(
    public val appSettingsRepository: AppSettingsRepository,
    public val swapSettingsRepository: SwapSettingsRepository,
    public val selectedGasRepository: GasFeeStore,
) : GasEstimator {

    // The fee is default when none is selected or its priority (EIP-1559) or speed (legacy) is the
    // network's default; the rule IsSettingsCustomLambda applies in auto mode, negated.
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun isGasDefault(gasScope: GasScope): Flow<Boolean> =
        appSettingsRepository.selectedNetwork().flatMapLatest { network ->
            selectedGasRepository.estimate(gasScope, network).map { fee ->
                when (fee) {
                    null -> true
                    is GasFee.Eip1559 -> network.isEip1559 && fee.priority == network.defaultPriority
                    is GasFee.Legacy -> !network.isEip1559 && fee.speed == network.defaultSpeed
                }
            }
        }
}
