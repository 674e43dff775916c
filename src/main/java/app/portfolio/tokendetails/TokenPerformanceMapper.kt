/*
 * Builds one performance row: a plural period label plus a PeriodOption holding the unsigned
 * percent, a signed dollar profit, a colour picked from the percent and a matching arrow icon; a
 * missing percent or profit yields null.
 */
package app.portfolio.tokendetails

import android.app.Application
import app.portfolio.PortfolioValueSource
import app.token.PeriodOption
import app.util4.ChartFormatters
import tokendetails2.ChartFormatter
import io.lanrerex.android.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.absoluteValue

class TokenPerformanceMapper(
    private val application: Application,
    private val performanceRepository: PortfolioValueSource
) {
    fun getQuantityText(pluralResId: Int, count: Int): String {
        // The count both selects the plural form and is passed as the format argument.
        return application.resources.getQuantityString(pluralResId, count, count)
    }

    fun buildPerformanceItem(label: String, percent: Double?, change: Double?): PeriodOption? {
        if (percent == null || change == null) {
            return null
        } else {
            val percentString = percent.absoluteValue?.let { decimal ->
                val scaled = BigDecimal.valueOf(decimal).setScale(2, RoundingMode.HALF_UP)
                val stripped = scaled.stripTrailingZeros()
                if (stripped.scale() <= 0) scaled.toBigInteger().toString() else stripped.toPlainString()
            } ?: ""
            val value = ChartFormatter.formatFiat(change, "$", signed = true)
            val color = ChartFormatters.profitColor(percent, R.attr.text_icons_gray_500)
            return PeriodOption(
                label,
                ChartFormatters.formatProfit(percentString, value),
                color,
                ChartFormatters.profitArrowIcon(application, percent, color)
            )
        }
    }
}
