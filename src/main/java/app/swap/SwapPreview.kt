/*
 * Carries what the swap preview shows: prices, output amount, fiat amounts and rates, price impact
 * and fee. The Factory builds a blank placeholder.
 */
package app.swap

import app.diff.FeeItem
import java.math.BigDecimal

class SwapPreview(
    val quote: FeeItem?,
    val sellPrice: String,
    val buyPrice: String,
    val toAmount: String,
    val toFiatAmount: BigDecimal,
    val toFiatAmountFormatted: CharSequence,
    val fromFiatAmountFormatted: String,
    val leftFiatTokenRate: String,
    val rightFiatTokenRate: String,
    val priceImpactPercent: BigDecimal,
    val fee: BigDecimal?,
    val showFee: Boolean,
    /** The source token supports permits (EIP-2612), so the confirm screen signs one instead of an approve. */
    val isConfirmRequired: Boolean = false,
) {
    companion object Factory {
        /**
         * Sets every text field to empty, the numeric fields to zero, and fee to null with showFee
         * false. withQuote picks a default FeeItem or null for the quote.
         */
        fun empty(withQuote: Boolean) = SwapPreview(
            quote = if (withQuote) FeeItem() else null,
            sellPrice = "",
            buyPrice = "",
            toAmount = "",
            toFiatAmount = BigDecimal.ZERO,
            toFiatAmountFormatted = "",
            fromFiatAmountFormatted = "",
            leftFiatTokenRate = "",
            rightFiatTokenRate = "",
            priceImpactPercent = BigDecimal.ZERO,
            fee = null,
            showFee = false,
        )
    }
}
