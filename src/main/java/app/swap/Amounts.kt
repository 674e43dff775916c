/*
 * Holds one swap's formatted from and to amounts, their fiat values and the price impact.
 */
package app.swap

import java.math.BigDecimal

data class Amounts(
    val fromAmountFormatted: String,
    val fromFiatAmountFormatted: String,
    val toAmountFormatted: String,
    val toFiatAmountFormatted: CharSequence,
    val priceImpact: BigDecimal,
    val fromAmountFiat: BigDecimal,
    val toAmountFiat: BigDecimal,
)
