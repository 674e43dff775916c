/*
 * Turns an entered amount into its counterpart at the token's rate, publishes that value to the
 * view model's amountResult, and hands back a value for the caller. With useInAmount the amount is
 * divided by the rate; otherwise the rate multiplies it.
 */
package app.send.flow

import io.lanrerex.android.presentation.ui.send.main.SendViewModel
import app.send.Asset
import app.common.ext.isNullOrZero
import java.math.BigDecimal
import java.math.MathContext

/**
 * Пересчёт суммы по курсу токена
 */
class AmountConversionFlow(
    private val viewModel: SendViewModel,
    private val tokenState: Asset
) {
    suspend operator fun invoke(
        useInAmount: Boolean,
        amount: BigDecimal?
    ): BigDecimal? {
        val result: BigDecimal = if (amount == null) {
            BigDecimal.ZERO
        } else if (useInAmount) {
            if (tokenState.rate.isNullOrZero()) BigDecimal.ZERO
            else amount.divide(tokenState.rate, MathContext.DECIMAL64) ?: BigDecimal.ZERO
        } else {
            tokenState.rate.multiply(amount)
        }

        viewModel.amountResult.emit(result)
        // For amount 10 and rate 2: with useInAmount, 5 is emitted and returned. Without it, 20 is
        // emitted and 10 is returned. A null amount emits 0 and returns 0 or null.
        return if (!useInAmount) {
            amount
        } else result
    }
}
