package chart

import android.app.Application
import app.common.ext.MathPrecision
import app.numberformat.NumberFormatter
import app.portfolio.PortfolioRepository
import app.portfolio.model.PortfolioRoi
import app.util4.ChartFormatters
import crypto.signature.ChartPeriod
import io.lanrerex.android.R
import portfolio.PortfolioData

/**
 * Builds what a wallet card shows of its portfolio from the wallet's ROI over the chosen period;
 * [roiRepository] gives the ROI figures.
 */
class CardFactory(
    private val application: Application,
    val roiRepository: PortfolioRepository,
) {
    fun create(roi: PortfolioRoi, period: ChartPeriod): PortfolioData {
        val percent = roi.roiPercent
        val periodText = when (period) {
            ChartPeriod.DAY -> application.getString(R.string.title_period_hours_short, 24)
            ChartPeriod.YEAR -> application.getString(R.string.title_period_years_short, 1)
        }
        // The sign is shown by the arrow and the colour, so the text holds the absolute value.
        val changesText = NumberFormatter.formatAbbreviated(percent.toBigDecimal().abs(), MathPrecision.MIDDLE, null) + "%"
        val color = ChartFormatters.profitColor(percent, R.attr.static_white)
        return PortfolioData(
            periodText = periodText,
            changesText = changesText,
            changesColorRes = color,
            changesIcon = ChartFormatters.profitArrowIcon(application, percent, color),
        )
    }
}
