/*
 * Sets the send amount to a fraction of the current amount, or leaves it unchanged for the 100%
 * option. Nothing happens when there is no current amount.
 */
package app.send.flow

import io.lanrerex.android.design.customViews.AmountInputPercentView.PercentOption
import io.lanrerex.android.presentation.ui.send.main.SendViewModel
import java.math.BigDecimal

internal suspend fun onPercentClickedCoroutine(viewModel: SendViewModel, percent: PercentOption) {
    val amount = viewModel.getCurrentAmount() ?: return
    val multiplier = when (percent) {
        // 0.25, 0.5 and 0.75 are exact in binary, so the double constructor gives exact values.
        // Example: 8 × 0.25 = 2.00.
        PercentOption.P25 -> BigDecimal(0.25)
        PercentOption.P50 -> BigDecimal(0.5)
        PercentOption.P75 -> BigDecimal(0.75)
        PercentOption.P100 -> null
    }
    // P100 maps to null, so the current amount is passed through unchanged.
    viewModel.setAmount(multiplier?.let(amount::multiply) ?: amount)
}
