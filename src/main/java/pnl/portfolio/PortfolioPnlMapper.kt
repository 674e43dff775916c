/*
 * Builds the display state for one portfolio's profit, or null when there is no ROI or the given
 * chain is disabled in settings. Otherwise the sign of the percent picks a colour attribute and an
 * up or down arrow tinted with that colour, and the period picks a label. The percent itself is
 * shown unsigned. The class also exposes the repository that PnlPortfolioFetcher reads through.
 */
package pnl.portfolio

import android.app.Application
import android.graphics.drawable.Drawable
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.network.NetworkConfig
import app.portfolio.WalletRequestApi
import app.settings3.PortfolioSettingsRepository
import crypto.signature.ChartPeriod
import io.lanrerex.android.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import models.PortfolioRoi
import pnl.state.PnlItemFactory
import pnl.state.PnlPortfolioState

/**
 * Маппинг PnL-ответа в [PnlPortfolioState].
 * Проверяет доступность выбранной сети и форматирует процент прибыли.
 */
internal class PortfolioPnlMapper(
    private val application: Application,
    private val settingsRepository: PortfolioSettingsRepository,
    val portfolioRepository: WalletRequestApi,
) : PnlItemFactory {

    fun buildPnlItem(
        chain: NetworkConfig?,
        period: ChartPeriod,
        roi: PortfolioRoi?
    ): PnlPortfolioState? {
        if (roi == null) return null
        // Если есть выбранная сеть — проверяем её доступность; иначе — без доп. проверки.
        if (chain != null && !settingsRepository.isChainEnabled(chain)) return null

        val percent = roi.percent

        // Zero, including negative zero, falls to the white attribute. NaN does too, since both
        // comparisons are false.
        val textRes = when {
            percent > 0.0 -> R.attr.static_green
            percent < 0.0 -> R.attr.text_icons_error
            else -> R.attr.static_white
        }

        // The when has no else branch, so adding a ChartPeriod constant breaks compilation here
        // until it gets a label.
        val periodText = when (period) {
            ChartPeriod.DAY -> {
                application.getString(R.string.title_period_hours_short, 24)
            }

            ChartPeriod.YEAR -> {
                application.getString(R.string.title_period_years_short, 1)
            }
        }

        // abs drops the sign, which the colour and arrow carry instead. For example, 3.0 becomes
        // 3.00, then 3 with scale 0 after stripping, printed "3", and 5.5 prints "5.5". 100.0
        // strips to 1E+2 with scale -2, so the integer branch prints "100". NaN or infinity makes
        // the BigDecimal constructor throw.
        val formatted = BigDecimal(abs(percent))
            .setScale(2, RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .let { if (it.scale() <= 0) it.toBigInteger().toString() else it.toPlainString() }
        val pnlPercentStr = "$formatted%"

        val colorResId = textRes
        var drawable: Drawable? = null
        // A zero percent matches neither branch and leaves the arrow null.
        when {
            percent > 0.0 -> drawable = application.resolveThemeColor(colorResId)
                .let { color ->
                    application.getTintedDrawable(
                        resourceId = R.drawable.ic_arrow_profit_up_8,
                        color = color
                    )
                }

            percent < 0.0 -> drawable = application.resolveThemeColor(colorResId)
                .let { color ->
                    application.getTintedDrawable(
                        resourceId = R.drawable.ic_arrow_profit_down_8,
                        color = color
                    )
                }
        }

        return PnlPortfolioState(
            period = periodText,
            pnlPercentStr = pnlPercentStr,
            colorAttr = colorResId,
            arrow = drawable
        )
    }
}
