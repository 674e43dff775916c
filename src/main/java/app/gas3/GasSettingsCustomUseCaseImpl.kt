package app.gas3

import app.transaction2.GasEstimator
import app.settings3.AppSettingsRepository
import app.settings3.SwapSettingsRepository
import app.gas2.GasFeeStore

/**
 * The repositories are public so that IsSettingsCustomFlow can build its combined flow from them.
 */
public class GasSettingsCustomUseCaseImpl(
    public val appSettingsRepository: AppSettingsRepository,
    public val swapSettingsRepository: SwapSettingsRepository,
    public val selectedGasRepository: GasFeeStore,
) : GasEstimator
