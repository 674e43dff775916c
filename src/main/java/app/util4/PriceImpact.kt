/*
 * Computes swap price impact as the percent of output lost against input and turns it into UI.
 * That UI is either a warning or danger status cell, or a signed, coloured suffix appended to a
 * prefix string.
 */
package app.util4

import android.app.Application
import android.text.SpannableString
import app.common.ext.MathPrecision
import app.common.ext.divideSafely
import app.common.ext.resolveThemeColor
import app.common.ext.concatWithColors
import app.numberformat.NumberFormatter
import io.lanrerex.android.R
import ui.cells.DangerStatusMessageCell
import ui.cells.StatusMessageCell
import ui.cells.WarningStatusMessageCell
import java.math.BigDecimal
import java.math.MathContext

object PriceImpact {

    val FIVE = BigDecimal(5)

    val TEN = BigDecimal(10)

    val MIN_IMPACT = BigDecimal(0.01)


    /**
     * The thresholds are strict: exactly 10 gives a warning cell and exactly 5 gives null.
     */
    fun priceImpactWarning(app: Application, priceImpact: BigDecimal): StatusMessageCell? {
        val priceImpactStr = NumberFormatter.formatAbbreviated(priceImpact, MathPrecision.PRECISE, null)
        return when {
            priceImpact > TEN -> DangerStatusMessageCell(
                app.getString(R.string.text_price_impact_warning, priceImpactStr), null
            )
            priceImpact > FIVE -> WarningStatusMessageCell(
                app.getString(R.string.text_price_impact_warning, priceImpactStr), null
            )
            else -> null
        }
    }

    fun formatPriceImpact(
        application: Application,
        priceImpact: BigDecimal,
        prefixString: String,
        shortStyle: Boolean = true,
        previousPriceImpact: BigDecimal? = null,
        valueColor: Int = application.resolveThemeColor(R.attr.text_icons_gray_500),
    ): SpannableString {
        val priceImpactSign = when {
            // The sign is inverted for display: a positive impact (less out than in) shows "-" and
            // a negative one shows "+". Zero produces an empty suffix.
            priceImpact > BigDecimal.ZERO -> "-"
            priceImpact < BigDecimal.ZERO -> "+"
            else -> ""
        }
        val priceImpactStr = if (priceImpactSign.isNotEmpty()) {
            val impact = NumberFormatter.formatAbbreviated(priceImpact, MathPrecision.PRECISE, null)
            // Short style wraps the value in parentheses after a space, while long style gives
            // just a space, the sign and the value with %.
            if (shortStyle) " ($priceImpactSign$impact%)"
            else " $priceImpactSign$impact%"
        } else {
            ""
        }

        val previousImpact = previousPriceImpact ?: BigDecimal.ZERO
        val diff = priceImpact - previousImpact
        val priceImpactColor = when {
            // Any diff above 10 is also above 5, so every rise of more than 5 points over the
            // previous impact, or over zero when there is none, gets the error color. Any drop
            // gets the approve color.
            diff > TEN || diff > FIVE -> application.resolveThemeColor(R.attr.text_icons_error)
            diff < BigDecimal.ZERO -> application.resolveThemeColor(R.attr.text_icons_approve)
            else -> valueColor
        }
        return prefixString.concatWithColors(valueColor, priceImpactColor, priceImpactStr)
    }

    fun calculatePriceImpact(amountIn: BigDecimal?, amountOut: BigDecimal?): BigDecimal {
        if (amountIn != null && amountOut != null) {
            val hundredPercent = BigDecimal(100)
            // The impact is (1 - out / in) * 100; for example, in 200 and out 190 give (1 - 0.95)
            // * 100 = 5.
            val priceImpact = BigDecimal.ONE.minus(
                    amountOut.divideSafely(amountIn, MathContext.DECIMAL64)
                ).times(hundredPercent)
            // An impact at or below MIN_IMPACT returns zero, and so does any negative impact where
            // the output exceeds the input. Null inputs also return zero.
            if (priceImpact > MIN_IMPACT) return priceImpact
        }
        return BigDecimal.ZERO
      }
}
