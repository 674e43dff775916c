/*
 * Fills the amount field with a share of the from token's maximum available swap balance, as
 * chosen by the percent option.
 */
package app.swap2

import gas.GasEstimateTarget
import app.gas.GasScope
import io.lanrerex.android.design.customViews.AmountInputPercentView.PercentOption
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import java.math.RoundingMode

internal class PercentClickTask(
    private val viewModel: PresetsQueryViewModel,
    private val percent: PercentOption
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        with(viewModel) {
            // If no from token input is selected, the return exits the whole task and sets
            // nothing. The balance text must parse as a BigDecimal, or the constructor throws
            // NumberFormatException.
            tokenRepository.getMaxAvailableBalanceText(
                GasScope.SWAP,
                fromTokenInput.value?.address ?: return,
                GasEstimateTarget.SWAP
            ).apply {
                // Full balance is used as is; other shares are rounded down to the token's decimals
                alroNixEvents.value = if (percent == PercentOption.P100)
                    this
                else BigDecimal(this).multiply(
                    when (percent) {
                        // Example: a maximum of "1.23456789" at P25 gives 0.3086419725, which
                        // rounds down to "0.308641" for a token with 6 decimals. If the from token
                        // selection has no decimals, the return leaves the field unchanged.
                        PercentOption.P25 -> BigDecimal("0.25")
                        PercentOption.P50 -> BigDecimal("0.5")
                        PercentOption.P75 -> BigDecimal("0.75")
                        // P100 never reaches this branch because it is handled above, but the when
                        // must still list it to be exhaustive.
                        PercentOption.P100 -> BigDecimal("1")
                    }
                ).setScale(fromTokenSelection.value?.decimals ?: return, RoundingMode.DOWN).toPlainString()
            }
        }
    }
}
