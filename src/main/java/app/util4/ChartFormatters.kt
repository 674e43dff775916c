/*
 * Chooses theme colour attributes and tinted arrow drawables from the sign of a profit value, and
 * hands out lazily built, locale-aware SimpleDateFormat instances for chart labels. The two date
 * formats are cached in the object's nullable fields: each getter builds its format on first use
 * and returns the same instance afterwards. getChartFormat picks one of the two from the
 * interval's ordinal.
 */
package app.util4

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.network.story.LocaleListHelper
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.ChartInterval
import java.text.SimpleDateFormat

object ChartFormatters {

    /**
     * Null until the matching getter first runs, then reused for every later call.
     */
    private var dayMonthTimeFormat: SimpleDateFormat? = null
    private var dayMonthYearFormat: SimpleDateFormat? = null

    private var dateFormat: SimpleDateFormat? = null

    /**
     * Positive values map to the profit attribute, negative ones to the error attribute whatever
     * is passed, and exactly zero to the zero attribute; for example -0.01 gives text_icons_error.
     */
    fun profitColor(
        value : Double,
        colorAttrZero: Int = R.attr.text_icons_main,
        colorAttrProfit: Int = R.attr.text_icons_approve
    ) = if (value > 0) {
        colorAttrProfit
    } else if(value < 0) {
        R.attr.text_icons_error
    } else {
        colorAttrZero
    }

    /**
     * A null or zero value gives null, so no arrow is shown; both arrow directions are tinted with
     * the same resolved colour.
     */
    fun profitArrowIcon(context: Application, value: Double?, colorAttrProfit: Int = R.attr.text_icons_main): Drawable? {
        return if (value == null) null
        else if (value > 0) context.getTintedDrawable(R.drawable.ic_arrow_profit_up_8, context.resolveThemeColor(colorAttrProfit))
        else if (value < 0) context.getTintedDrawable(R.drawable.ic_arrow_profit_down_8, context.resolveThemeColor(colorAttrProfit))
        else null
    }

    fun formatProfit(percent: String, profitFiat: String) = "".format(percent, profitFiat)

    fun getDayMonthYearFormat(application: Application): SimpleDateFormat {
        if (dayMonthYearFormat == null) {
            // The locale is read only on this first call; a later change of the configuration
            // locale does not rebuild the cached format.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleListHelper.get(application.resources.configuration.locales)
            } else {
                application.resources.configuration.locale
            }

            dayMonthYearFormat = SimpleDateFormat("dd MMM yyyy", locale)
        }
        return dayMonthYearFormat!!
    }

    fun getDayMonthTimeFormat(application: Application): SimpleDateFormat {
        if (dayMonthTimeFormat == null) {
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleListHelper.get(application.resources.configuration.locales)
            } else {
                application.resources.configuration.locale
            }

            dayMonthTimeFormat = SimpleDateFormat("dd MMM HH:mm", locale)
        }
        return dayMonthTimeFormat!!
    }

    /**
     * Ordinals 11, 14 and 17 get the day-month-time format and 20, 21 and 22 the day-month-year
     * format; any other interval throws, so a new interval value needs its own branch here.
     */
    @Synchronized
    fun getChartFormat(
        context: Application,
        chartInterval: ChartInterval
    ) = when (chartInterval.ordinal) {
        // Intervals are grouped by their ChartInterval ordinal
        11, 14, 17 -> {
            getDayMonthTimeFormat(context)
        }
        20, 21, 22 -> {
            getDayMonthYearFormat(context)
        }
        else -> {
            throw UnsupportedOperationException("Unsupported chart interval: $chartInterval")
        }
    }
}
