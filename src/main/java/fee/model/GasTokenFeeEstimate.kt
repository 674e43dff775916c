package fee.model

import app.common.ext.MathPrecision
import app.numberformat.NumberFormatter
import currency.Currency
import java.math.BigDecimal

/**
 * A priced fee: [amount] in the requested gas unit and [fiatValue] in [currency].
 */
class GasTokenFeeEstimate(
    val amount: BigDecimal,
    val fiatValue: BigDecimal,
    val currency: Currency,
) {
    fun formattedFiatValue(): String =
        NumberFormatter.formatAbbreviated(fiatValue, MathPrecision.MIDDLE, currency.symbol)
}
