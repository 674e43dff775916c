package tokendetails2

import android.app.Application
import android.text.SpannableStringBuilder
import android.view.View


import app.chart.ChartHeaderContent
import app.chart.ChartItem
import app.chart.LoadingChartHeader
import app.chart.NoChartDataItem
import app.chart.NoDataChartHeader
import app.chart.picker.TimeRangePickerItem
import app.common.ext.MathPrecision
import app.common.ext.getTintedDrawable
import app.common.ext.isNullOrZero
import app.common.ext.resolveThemeColor
import chart.state.ChartErrorState
import chart.state.ChartItemDataState
import chart.state.ChartLoadingState
import chart.state.ChartState
import chart.state.ChartViewLineDot
import chart.state.HoverLabel
import chart.state.PointRangeAnnotation
import chart.state.TwoLineChartState
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.orders.Preconditions
import app.orders.ui.HeaderItemComparator
import app.settings3.AppSettingsRepository
import app.tokendetails.AboutItem
import app.tokendetails.DescriptionItem
import app.tokendetails.LoadMoreItem
import app.tokendetails.LoadState
import app.tokendetails.TokenDetailsBalanceItem
import app.tokendetails.TokenDetailsChartTypePickerItem
import app.tokenlist.TokenQuery
import app.util4.ChartFormatter

import chart.points.ChartTransaction

import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.tokens.api.model.ChartPoint
import io.lanrerex.android.data.tokens.api.model.TokenDetailsSafetyState
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData

import fees.FeeRepository
import textformat.StringFormatter
import tokenstats.PeriodOption
import tokenstats.StatLabel
import ui.cells.AddressItem
import ui.cells.ChipItem
import ui.cells.SectionHeaderItem
import spans.ClickSpan
import spans.ClickSpanListener
import spans.IconSpan
import intervals.RetryWhenHandler

import java.math.BigDecimal
import androidx.lifecycle.MutableLiveData

/**
 * Builds the token details item list, including the chart state, and publishes it.
 */
internal class TokenDetailsItemsController(
    private val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    private val getTokenUseCase: TokenQuery,
    private val portfolioSource: RetryWhenHandler,
    private val featureFlags: FeeRepository,
) {
    var token: TokenModel? = null
    var balanceVisible: Boolean = true
    var showChart: Boolean = false
    var useLatestPrice: Boolean = true
    var chartInterval: ChartInterval = ChartInterval.DAY_30
    var loadState: LoadState = LoadState.Loading
    var extraRows: List<StatLabel>? = null
    var performanceRows: List<PeriodOption>? = null
    var aboutHidden: Boolean = false
    var referencePrice: Double? = null
    var tokenDetails: TokenDetailsData? = null
    var onNameClickListener: ((View) -> Unit)? = null

    val itemsLiveData = MutableLiveData<List<Any>>()

    private var chartPoints: Array<ChartPoint>? = null
    private var transactions: List<ChartTransaction>? = null
    private var cachedNameText: SpannableStringBuilder? = null

    fun setChartData(data: Array<ChartPoint>, transactions: List<ChartTransaction>) {
        chartPoints = data
        this.transactions = transactions
        loadState = if (data.isEmpty()) LoadState.NoData else LoadState.Default
        rebuildItems()
    }

    fun rebuildItems() {
        val items = mutableListOf<Any>()
        val pts = chartPoints
        // Percent change and absolute change between the first and last chart points; both stay
        // null with fewer than two points, which keeps the Default header in its loading form.
        val (changePercent, changeFiat) = if (pts != null && pts.size > 1) {
            val first = pts.first().value
            val last = pts.last().value
            val diff = last - first
            // A zero or negative start value cannot divide, so growth from 0 to a positive value
            // reads as 100% and 0 to 0 as 0%. For example, 50 to 60 gives 20.0 and a diff of 10.0.
            val pct = if (first > 0) (last - first) / first * 100 else if (last > 0) 100.0 else 0.0
            pct to diff
        } else {
            null to null
        }

        val chartHeader: ChartItem? = when (loadState) {
            LoadState.Loading -> LoadingChartHeader(buildTokenName(token))

            LoadState.Default -> {
                val tok = token

                // The Default state still shows the loading header until both the token and a
                // computable change exist.
                if (tok == null || changePercent == null || changeFiat == null) {
                    LoadingChartHeader(buildTokenName(tok))
                } else {
                    val priceText: CharSequence =
                        Preconditions.formatDecimal(changePercent, false, 2)
                    val color =
                        ChartFormatter.getChangeColor(changePercent, 0, 6)
                    val lastChartVal =
                        chartPoints?.takeIf { it.isNotEmpty() }?.last()?.value
                    // In the non-latest-price mode the header shows the last chart value;
                    // otherwise, and also when no points exist, it shows the token's current fiat
                    // price.
                    val homeDescription: CharSequence = when {
                        !useLatestPrice && lastChartVal != null -> {
                            Preconditions.formatDecimal(lastChartVal, true, 1)
                        }

                        else -> {
                            Preconditions.formatFiatAlt(
                                tok.priceInAppCurrency.toDouble(),
                                appSettingsRepository.currency.code,
                                true
                            )
                        }
                    }

                    ChartHeaderContent(
                        price = homeDescription,
                        icon = ChartFormatter.getChartIcon(application, changePercent, color),
                        tokenNameText = buildTokenName(tok),
                        interval = ChartInterval.getLabel(application, chartInterval),
                        text = ChartFormatter.combineLabels(
                            priceText,
                            Preconditions.formatDecimal(changeFiat, true, 1),
                        ),
                        colorResId = color,
                    )
                }
            }

            LoadState.NoData -> {
                // Without a token the NoData state adds no header at all.
                token?.let { data ->
                    NoDataChartHeader(
                        buildTokenName(data),
                        Preconditions.formatFiat(
                            data.priceInAppCurrency.toDouble(),
                            appSettingsRepository.currency.code,
                            true
                        )
                    )
                }
            }

            LoadState.Error -> LoadingChartHeader(buildTokenName(token))
        }

        if (chartHeader != null) items += chartHeader

        // The chart type picker is hidden when there is nothing to plot.
        if (showChart && loadState != LoadState.NoData) {
            items += TokenDetailsChartTypePickerItem(useLatestPrice)
        }

        // Transactions are consumed in one forward pass alongside the points, so both lists must
        // be sorted by ascending timestamp for dots to land on the right points.
        val txnIterator = transactions?.iterator()
        val (minIndex, maxIndex) = when {
            pts == null -> -1 to -1
            pts.isEmpty() -> -1 to -1
            else -> {
                var minVal = Double.MAX_VALUE
                var minI = 0
                // Double.MIN_VALUE is the smallest positive double, not the most negative, so an
                // all-negative or all-zero series keeps maxI at 0; the first strictly greater
                // value wins ties, as does the first strictly smaller one for the minimum.
                var maxVal = Double.MIN_VALUE
                var maxI = 0

                pts.forEachIndexed { i, point ->
                    if (point.value < minVal) {
                        minVal = point.value
                        minI = i
                    }

                    if (point.value > maxVal) {
                        maxVal = point.value
                        maxI = i
                    }
                }
                minI to maxI
            }
        }

        val chartState: ChartState? = when (loadState) {
            LoadState.Loading -> ChartLoadingState
            LoadState.Error -> ChartErrorState
            LoadState.NoData -> null
            LoadState.Default -> {
                if (pts == null || pts.isEmpty() || (minIndex == -1 && maxIndex == -1)) {
                    null
                } else {
                    val minValue = pts[minIndex].value
                    val priceRange = pts[maxIndex].value - minValue
                    // A flat series has a zero range, so every point is drawn at the vertical
                    // middle (50) to avoid dividing by zero.
                    val flat = priceRange == 0.0
                    // Holds the next transaction not yet assigned to a point; it is advanced only
                    // inside the per-point loop.
                    var nextTxn = txnIterator?.takeIf { it.hasNext() }?.next()

                    val currentLine = pts.mapIndexed { index, point ->
                        val pct = if (flat) 50f
                        else ((point.value - minValue) / priceRange * 100).toFloat().coerceIn(0f, 100f)

                        // Only the extreme points carry a price label, matching the range
                        // annotation below.
                        val rawPriceLabel = if (index == minIndex || index == maxIndex) {
                            Preconditions.formatDecimal(point.value, true, 1)
                        } else null

                        var sum = BigDecimal.ZERO
                        var totalValue = 0.0
                        var hasTxn = false

                        // All transactions up to and including this point's timestamp collapse
                        // into this point's dot. Transactions later than the last point are never
                        // shown.
                        while (nextTxn != null && nextTxn!!.timestamp <= point.timestamp) {
                            hasTxn = true
                            sum = sum.add(nextTxn!!.amount)
                            totalValue += nextTxn!!.value
                            nextTxn = txnIterator?.takeIf { it.hasNext() }?.next()
                        }

                        val dotColor: Int?
                        val hoverLabel: HoverLabel?

                        if (hasTxn) {
                            val sumDouble = sum.toDouble()
                            // The dot color follows the sign of the summed amount: approve for net
                            // positive, error for net negative, main for zero.
                            val colorAttr = when {
                                sumDouble > 0 -> io.lanrerex.android.R.attr.text_icons_approve
                                sumDouble < 0 -> io.lanrerex.android.R.attr.text_icons_error
                                else -> io.lanrerex.android.R.attr.text_icons_main
                            }
                            dotColor = application.resolveThemeColor(colorAttr)
                            val fmtSum = NumberFormatter.formatWithSuffix(sum, MathPrecision.LOOSE, token?.code, 4)
                            // A net-negative sum gets a "-" prefix, so the formatted sum must not
                            // carry its own sign or it would show twice.
                            val hoverValue = "${if (sum >= BigDecimal.ZERO) "+" else "-"}$fmtSum"
                            hoverLabel =
                                HoverLabel(
                                    hoverValue,
                                    dotColor,
                                    Preconditions.formatDecimal(totalValue, true, 1)
                                )
                        } else {
                            dotColor = null
                            hoverLabel = null
                        }

                        ChartViewLineDot(pct, rawPriceLabel, dotColor, hoverLabel, point)
                    }
                    // The line color uses the overall period change, independent of individual
                    // transaction dots.
                    val derivedColor =
                        when {
                            (changePercent ?: 0.0) > 0 -> io.lanrerex.android.R.attr.text_icons_approve
                            (changePercent ?: 0.0) < 0 -> io.lanrerex.android.R.attr.text_icons_error
                            else -> io.lanrerex.android.R.attr.text_icons_main
                        }
                    val ref = referencePrice
                    val refLinePercent = when {
                        // The reference line is left unclamped, so it may fall outside 0..100 when
                        // the reference price lies beyond the plotted range; a flat series has no
                        // scale and shows none.
                        ref != null && !flat ->
                            ((ref - minValue) / priceRange * 100).toFloat()

                        else -> null
                    }
                    ChartItemDataState(
                        chartState = TwoLineChartState(currentLine, referenceLinePercent = refLinePercent),
                        colorRes = derivedColor,
                        highlight = null,
                        annotation = PointRangeAnnotation(minIndex, maxIndex),
                    )
                }
            }
        }

        // The time range picker appears only with a chart state; the extended interval set is
        // offered when showChart is on.
        if (chartState != null) {
            items += chartState
            items +=
                TimeRangePickerItem(
                    chartInterval,
                    if (showChart) portfolioSource.extendedIntervals else portfolioSource.baseIntervals
                )
        } else if (tokenDetails?.isSt1inchContract != true) {
            items += NoChartDataItem(balanceVisible)
        }

        items += HeaderItemComparator

        val tok = token
        if (tok != null) {
            val balanceText =
                tok.assetModel?.assetBalance?.let { balance ->
                    NumberFormatter.formatWithSuffix(
                        balance,
                        MathPrecision.MIDDLE,
                        tok.code,
                        4
                    )
                }
                    ?: "0 ${tok.code}"
            val balanceValue =
                if (tok.assetModel?.assetBalanceInAppCurrency.isNullOrZero()) {
                    StringFormatter.formatCurrency(appSettingsRepository.currency.code, "0")
                } else {
                    tok.assetModel?.formattedBalanceInAppCurrency
                }
            items +=
                TokenDetailsBalanceItem(
                    value = balanceText,
                    valueInFiat = balanceValue
                )

            items +=
                extraRows.orEmpty().map {
                    ChipItem(
                        it.title,
                        it.value,
                        isEnabled = true
                    )
                }

            items += HeaderItemComparator
        }

        performanceRows?.let { periods ->
            items += SectionHeaderItem(application.getString(io.lanrerex.android.R.string.title_token_details_performance))
            items +=
                periods.map {
                    ChipItem(
                        title = it.title,
                        value = it.subtitle,
                        colorRes = it.colorAttr ?: io.lanrerex.android.R.attr.text_icons_main,
                        icon = it.icon?.let { Image.ofDrawable(it) },
                        isEnabled = true,
                    )
                }

            items += HeaderItemComparator
        }

        if (!aboutHidden && token != null) {
            // The null check above makes this return unreachable; it only narrows the mutable
            // property for the compiler.
            val data = token ?: return

            items +=
                AboutItem(
                    tokenId = data.address,
                    title = application.getString(io.lanrerex.android.R.string.title_token_details_about_token, data.name),
                    logo =
                        TokenImage(
                            url = data.imageUrl,
                            address = data.address,
                            code = data.code
                        ),
                    titleAppearance = io.lanrerex.android.R.style.TextAppearance_LanreRex_H3,
                )
        }

        // A loading description placeholder stands in while token details have not arrived.
        if (!aboutHidden && tokenDetails == null) {
            items += DescriptionItem(description = null, isLoading = true)
        }

        if (!aboutHidden) {
            tokenDetails?.also { details ->
                if (!details.description.isNullOrEmpty()) {
                    items += DescriptionItem(details.description, false)
                } else if (!details.isSt1inchContract) {
                    items +=
                        AddressItem(
                            safetyState = details.safetyState,
                            providers = details.verificationProviderIcons,
                            providerCount = details.verificationProviderNames.size
                        )
                }

                items += LoadMoreItem
            }
        }

        itemsLiveData.k(items)
    }

    private fun buildTokenName(tokenOrNull: TokenModel?): CharSequence? {
        val token = tokenOrNull ?: return null

        val safetyIconRes =
            when {
                token.isNative -> io.lanrerex.android.R.drawable.ic_verified_16
                else -> {
                    when (tokenDetails?.safetyState) {
                        TokenDetailsSafetyState.SAFE -> io.lanrerex.android.R.drawable.ic_verified_16
                        TokenDetailsSafetyState.WARNING -> io.lanrerex.android.R.drawable.ic_help_filled_16
                        // The unsafe warning is suppressed for the staking token, falling back to
                        // 0.
                        TokenDetailsSafetyState.UNSAFE -> io.lanrerex.android.R.drawable.ic_warning_error_16.takeIf { !token.is1inchStakingToken }
                        else -> 0
                    }
                        ?: 0
                }
            }
        val icon =
            application.getTintedDrawable(
                    safetyIconRes,
                    tintColor =
                        if (tokenDetails?.safetyState == TokenDetailsSafetyState.UNSAFE && !token.is1inchStakingToken) {
                            application.resolveThemeColor(io.lanrerex.android.R.attr.text_icons_error)
                        } else {
                            null
                        }
                )
                ?.apply {
                    setBounds(
                        0,
                        0,
                        intrinsicWidth,
                        intrinsicHeight
                    )
                }
                ?: return token.name
        // The cached text is reused once built, so later changes to the token name or safety state
        // are not reflected in it.
        cachedNameText?.let { return it }
        val spannable = SpannableStringBuilder(token.name)
        // A non-breaking space keeps the icon on the same line as the last word of the name; the
        // following plain space is the placeholder the icon and click spans cover.
        spannable.append("\u00a0")
        spannable.append(" ")
        // Both spans cover only the last character, so only the icon is clickable, not the name.
        spannable.setSpan(IconSpan(icon, 0), spannable.length - 1, spannable.length, 0)
        spannable.setSpan(
            ClickSpan(true, false, ClickSpanListener { onNameClickListener?.invoke(it) }),
            spannable.length - 1,
            spannable.length,
            0
        )

        return spannable.also { cachedNameText = it }
    }

    /**
     * Loads the token for the given network and address.
     *
     * @param searchNetwork network to scope token lookup.
     * @param tokenId token contract address.
     */
    suspend fun loadData(searchNetwork: NetworkConfig, tokenId: String) {
        featureFlags.getWallet()?.isPublicOnly()

        // Pending tokens are included in the lookup. The controller does not rebuild items here;
        // the caller must call rebuildItems afterwards.
        token =
            getTokenUseCase.queryTokens(
                tokenAddress = tokenId,
                networkId = searchNetwork,
                includePending = true
            )
    }
}
