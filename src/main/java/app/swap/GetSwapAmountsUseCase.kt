package app.swap

import java.math.BigDecimal

/**
 * The amounts a swap preview shows for a quote: both sides formatted, valued in the app currency,
 * and the price impact (implemented by GetSwapAmountsUseCaseImpl).
 */
interface GetSwapAmountsUseCase {
    suspend fun getAmounts(
        fromAmountAddress: String,
        toAmountAddress: String,
        fromAmount: BigDecimal,
        toAmount: BigDecimal,
        toAmountUsd: BigDecimal?,
    ): Amounts
}
