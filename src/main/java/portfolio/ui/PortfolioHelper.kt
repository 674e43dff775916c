/*
 * Shared helpers that build portfolio screen content: a title with a tappable info icon, date
 * chips, chart value selection and scaling, and token list cells. Each helper is stateless apart
 * from the lazily computed currency symbol, which token cells reuse for their fiat and profit
 * text.
 */
package portfolio.ui

import android.app.Application
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.StringRes

import app.common.ext.MathPrecision
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import currency.Currency
import app.diff.ItemDiffer
import app.numberformat.NumberFormatter
import app.orders.Preconditions
import android.text.style.ImageSpan
import app.ui.span.ClickableLinkSpan
import app.util4.ChartFormatters
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.portfolio.api.PortfolioOverviewTokenResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioValueDot
import ui.cells.ChipItem
import ui.cells.IdentityDiffCallback
import ui.cells.TokenCell

import java.text.SimpleDateFormat
import java.util.Date

internal object PortfolioHelper {

    /**
     * Computed once on first access by CurrencySymbolProvider, then reused.
     */
    val currencySymbol: String by lazy(CurrencySymbolProvider)

    /**
     * Returns plain text without a click target when the tinted icon cannot be obtained.
     */
    internal fun buildTitleWithInfoIcon(app: Application, onInfoClick: ((View) -> Unit)?): CharSequence {
        val img = app.getTintedDrawable(R.drawable.ic_info_16, app.resolveThemeColor(R.attr.text_icons_main))
        // ImageSpan sizes itself from the drawable bounds, so without this the icon would draw
        // with empty bounds.
        img?.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)

        val title: CharSequence = app.getString(R.string.title_portfolio)
        val clickAction = ViewClickAction(onInfoClick)
        return if (img != null) {
            SpannableStringBuilder(title).apply {
                // The non-breaking space keeps the icon on the same line as the last word of the
                // title.
                append("\u00a0")
                append(" ")
                // Both spans cover only the final plain space, which the icon replaces and which
                // receives the click.
                setSpan(ImageSpan(img, 0), length - 1, length, 0)
                setSpan(ClickableLinkSpan(true, false, clickAction), length - 1, length, 0)
            }
        } else {
            title
        }
    }

    /**
     * A null timestamp yields a chip whose value text is null while the label is still shown.
     */
    internal fun formatDateItem(context: Application, timestampMs: Long?, @StringRes labelResId: Int): ChipItem {
        val value = timestampMs?.let { timestamp ->
            val formatter = synchronized(ChartFormatters) {
                SimpleDateFormat(
                    "HH:mm dd MMM yy",
                    if (Build.VERSION.SDK_INT >= 24) {
                        context.resources.configuration.locales.get(0)
                    } else {
                        @Suppress("DEPRECATION")
                        context.resources.configuration.locale
                    }
                )
            }
            formatter.format(Date(timestamp))
        }
        val label = context.getString(labelResId)
        return ChipItem(
            keyText = label,
            valueText = value,
        )
    }

    /**
     * When byRoi is set the chart plots absolute profit instead of total value.
     */
    internal fun selectValue(point: PortfolioValueDot, byRoi: Boolean): Double {
        return if (byRoi) point.profitAbs else point.value
    }

    /**
     * Maps value linearly into 0 to 100 across the range; for minY 10, maxY 30 and value 25 it
     * gives 15 / 20 * 100 = 75. Values outside the range are not clamped.
     */
    internal fun interpolatePercent(value: Double, minY: Double, maxY: Double): Double {
        // A flat range would divide by zero, so the midpoint is used.
        if (minY == maxY) return 50.0
        return (value - minY) / (maxY - minY) * 100
    }

    internal fun toTokenItem(app: Application, asset: PortfolioOverviewTokenResponse?, token: TokenEntity?): ItemDiffer {
        // Missing asset or token data yields the identity placeholder instead of a cell.
        if (asset == null || token == null) {
            return IdentityDiffCallback
        }
        val amountText = NumberFormatter.formatWithSuffix(value = asset.amount.toBigDecimal(), unit = MathPrecision.LOOSE)
        val priceText = Preconditions.formatValue(asset.valueUsdEnd, currencySymbol, true)
        // roi is a fraction, so 0.125 becomes 12.5 before formatting.
        val roiText = NumberFormatter.formatAbbreviated(
            (asset.roi * 100).toBigDecimal(),
            MathPrecision.MIDDLE,
            null
        )

        val profitAbs = Preconditions.formatValue(asset.absProfitUsd, currencySymbol, false)
        // The same roi sign drives both the text colour and the arrow icon.
        val profitColor = ChartFormatters.profitColor(asset.roi)
        val profitArrow = ChartFormatters.profitArrowIcon(app, asset.roi, profitColor)

        return TokenCell(
            address = asset.contractAddress,
            chainId = asset.chainId,
            name = token.name,
            amounts = TokenCell.Amounts(
                amountStr = "$amountText ${token.shortName}",
                fiatAmountStr = priceText,
                amount = null,
                fiatAmount = null,
            ),
            image = TokenImage(
                logoUrl = token.logoURL,
                address = token.address,
                shortName = token.shortName,
            ),
            pnl = TokenCell.Pnl(
                pnlChange = ChartFormatters.formatProfit(roiText, profitAbs),
                pnlColorAttr = profitColor,
                pnlArrow = profitArrow,
            ),
        )
    }

    private object CurrencySymbolProvider : () -> String {
        override fun invoke(): String {
            val currency = Currency.EUR
            // Always yields this symbol whatever the currency value.
            return "$"
        }
    }
}
