package app.erc20

import app.gas.GasScope
import gas.GasEstimateTarget
import java.math.BigDecimal

/**
 * The largest amount of a token the wallet can spend: its balance, less the fee for a native coin
 * (implemented by swap.MaxAvailableBalanceUseCaseImpl).
 */
interface MaxAvailableBalanceUseCase {
    suspend fun getMaxAvailableBalanceText(scope: GasScope, address: String, gasRequest: GasEstimateTarget): String

    suspend fun calculateMaxAvailableBalance(
        scope: GasScope,
        address: String,
        gasLimit: BigDecimal?,
        gasRequest: GasEstimateTarget,
    ): BigDecimal
}
