package tokendetails2

import android.content.Context
import android.graphics.drawable.Drawable
import app.common.ext.MathPrecision
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.numberformat.NumberFormatter
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.ChartInterval
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Texts, colours and arrows of the token details chart header: a change over the period, a price
 * at a point and the point's date. The change's combined text is `ChartFormatters.formatProfit`.
 */
object ChartFormatter {

    /** "+20%" or "-3.5%": the change in percent, two decimals at most. */
    fun formatPercent(percent: Double): String =
        sign(percent) + NumberFormatter.formatNumber(BigDecimal(Math.abs(percent)).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros()) + "%"

    /** "$3,000" in the app currency; [signed] puts "+" or "-" before a change. */
    fun formatFiat(value: Double, currencyCode: String, signed: Boolean = false): String {
        val text = NumberFormatter.formatAbbreviated(BigDecimal(Math.abs(value)), MathPrecision.PRECISE, NumberFormatter.currencySymbol(currencyCode))
        return if (signed) sign(value) + text else if (value < 0) "-$text" else text
    }

    private fun sign(value: Double) = if (value > 0) "+" else if (value < 0) "-" else ""

    /** The theme colour attribute of a change: up, down or none. */
    fun getChangeColor(percent: Double): Int = when {
        percent > 0 -> R.attr.text_icons_approve
        percent < 0 -> R.attr.text_icons_error
        else -> R.attr.text_icons_main
    }

    /** The arrow before a change, in the change's colour; none for no change. */
    fun getChartIcon(context: Context, percent: Double, colorAttr: Int): Drawable? = when {
        percent > 0 -> context.getTintedDrawable(R.drawable.ic_arrow_profit_up_8, context.resolveThemeColor(colorAttr))
        percent < 0 -> context.getTintedDrawable(R.drawable.ic_arrow_profit_down_8, context.resolveThemeColor(colorAttr))
        else -> null
    }

    /** Times within a day show the hour; longer periods the date. */
    fun getDateFormat(interval: ChartInterval): DateFormat =
        SimpleDateFormat(if (interval == ChartInterval.ONE_DAY) "HH:mm" else "d MMM yyyy", Locale.getDefault())
}
