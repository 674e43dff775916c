package app.orders

import app.common.ext.MathPrecision
import app.numberformat.NumberFormatter
import java.math.BigDecimal

/** Number texts of the portfolio screen (written from PortfolioUiMapper's and PortfolioHelper's calls). */
object Preconditions {

    /** [value] after [symbol] ("$3,000", "-$2"); [loose] rounds like the home's balances, else to the middle precision. */
    fun formatValue(value: Double, symbol: String?, loose: Boolean): String {
        val text = NumberFormatter.formatAbbreviated(
            BigDecimal(Math.abs(value).toString()),
            if (loose) MathPrecision.LOOSE else MathPrecision.MIDDLE,
            symbol
        )
        return if (value < 0) "-$text" else text
    }
}
