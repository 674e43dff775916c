/*
 * Turns the mutable fields set by callers into one flat list of row items and posts it through
 * itemsLiveData. Callers assign the fields, then either call setChartData, which stores the price
 * series and transactions and chooses the load state, or call rebuildItems directly; loadData only
 * replaces token and does not rebuild. rebuildItems derives the period change from the first and
 * last points, builds the chart header and chart state according to loadState, then appends
 * balance, stat, performance and about sections separated by HeaderItemComparator rows.
 * buildTokenName keeps the first spannable name it builds in cachedNameText and reuses it on later
 * calls.
 */
package tokendetails2

import android.app.Application
import android.text.SpannableStringBuilder
import android.view.View


import app.chart.ChartHeaderContent
import app.chart.ChartItem
import app.chart.LoadingChartHeader
import app.chart.NoChartDataItem
import app.chart.NoDataChartHeader
import app.chart.picker.ChartTimeRangePickerItem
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
import app.orders.ui.HeaderItemComparator
import app.settings3.AppSettingsRepository
import app.tokendetails.TokenDetailsAboutItem
import app.tokendetails.TokenDetailsDescriptionItem
import app.tokendetails.LoadMoreItem
import app.tokendetails.LoadState
import app.tokendetails.TokenDetailsBalanceItem
import app.tokendetails.TokenDetailsChartTypePickerItem
import app.tokenlist.TokenQuery
import app.util4.ChartFormatters

import chart.points.ChartTransaction

import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.tokens.api.model.ChartPoint
import io.lanrerex.android.data.tokens.api.model.TokenDetailsSafetyState
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData

import app.token.PeriodOption
import app.token.StatLabel
import ui.cells.AddressItem
import ui.cells.ChipItem
import ui.delegates.SectionHeaderItem
import android.text.style.ImageSpan
import app.ui.span.ClickableLinkSpan

import java.math.BigDecimal
import androidx.lifecycle.MutableLiveData

/**
 * Builds the token details item list, including the chart state, and publishes it.
 */
class TokenDetailsItemsController(
    private val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    private val getTokenUseCase: TokenQuery,
) {
    /**
     * Token behind the header, balance and about rows; while it is null, header titles are null
     * and the balance and about sections are left out.
     */
    var token: TokenModel? = null
    var balanceVisible: Boolean = true
    /**
     * Controls whether the chart type picker appears and whether ChartInterval.ALL is offered in
     * the time range picker.
     */
    var showChart: Boolean = false
    /**
     * When true the header shows the token's current price; when false it shows the last chart
     * point's value, falling back to the current price if there are no points.
     */
    var useLatestPrice: Boolean = true
    var chartInterval: ChartInterval = ChartInterval.DAY_30
    /**
     * Chooses which header and chart state rebuildItems builds; setChartData overwrites it with
     * NoData or Default.
     */
    var loadState: LoadState = LoadState.Loading
    var extraRows: List<StatLabel>? = null
    /**
     * When null the whole performance section, header included, is skipped; an empty list still
     * adds the section header.
     */
    var performanceRows: List<PeriodOption>? = null
    var aboutHidden: Boolean = false
    /**
     * Drawn as a second line on the same 0–100 scale as the points but not clamped, so it can fall
     * outside the chart range.
     */
    var referencePrice: Double? = null
    /**
     * Null is treated as still loading: a loading description row is shown, and non-native tokens
     * get no safety icon.
     */
    var tokenDetails: TokenDetailsData? = null
    var onNameClickListener: ((View) -> Unit)? = null

    val itemsLiveData = MutableLiveData<List<Any>>()

    /**
     * Only set by setChartData; while null, the Default state produces no chart and a loading
     * header.
     */
    private var chartPoints: Array<ChartPoint>? = null
    private var transactions: List<ChartTransaction>? = null
    /**
     * Reused by buildTokenName once built, so a later change of name or safety state does not
     * reach the header until this is cleared.
     */
    private var cachedNameText: SpannableStringBuilder? = null

    /**
     * Stores the series and transactions and rebuilds at once; an empty series switches to NoData,
     * which drops the chart, the chart type picker and the time range picker.
     */
    fun setChartData(data: Array<ChartPoint>, transactions: List<ChartTransaction>) {
        chartPoints = data
        this.transactions = transactions
        loadState = if (data.isEmpty()) LoadState.NoData else LoadState.Default
        rebuildItems()
    }

    fun rebuildItems() {
        val items = mutableListOf<Any>()
        val pts = chartPoints
        // The change is last minus first, for example first 200 and last 250 give 25.0 percent and
        // 50.0 fiat. If the first value is zero or below, the percent is 100 when the last is
        // positive and 0 otherwise. Fewer than two points give nulls, which keeps the Default
        // header in its loading form.
        val (changePercent, changeFiat) = if (pts != null && pts.size > 1) {
            val first = pts.first().value
            val last = pts.last().value
            val diff = last - first
            val pct = if (first > 0) (last - first) / first * 100 else if (last > 0) 100.0 else 0.0
            pct to diff
        } else {
            null to null
        }

        val chartHeader: ChartItem? = when (loadState) {
            LoadState.Loading -> LoadingChartHeader(buildTokenName(token))

            LoadState.Default -> {
                val tok = token

                if (tok == null || changePercent == null || changeFiat == null) {
                    LoadingChartHeader(buildTokenName(tok))
                } else {
                    val priceText: CharSequence =
                        ChartFormatter.formatPercent(changePercent)
                    val color =
                        ChartFormatter.getChangeColor(changePercent)
                    val lastChartVal =
                        chartPoints?.takeIf { it.isNotEmpty() }?.last()?.value
                    // Only the header price follows useLatestPrice; the percent and fiat change
                    // always come from the chart series.
                    val headerPrice: CharSequence = when {
                        !useLatestPrice && lastChartVal != null -> {
                            ChartFormatter.formatFiat(lastChartVal, appSettingsRepository.currency.code)
                        }

                        else -> {
                            ChartFormatter.formatFiat(
                                tok.priceInAppCurrency.toDouble(),
                                appSettingsRepository.currency.code
                            )
                        }
                    }

                    ChartHeaderContent(
                        title = buildTokenName(tok),
                        formattedPrice = headerPrice.toString(),
                        selectedTimeRange = ChartInterval.getLabel(application, chartInterval),
                        changesOverPeriod = ChartFormatters.formatProfit(
                            priceText.toString(),
                            ChartFormatter.formatFiat(changeFiat, appSettingsRepository.currency.code, true),
                        ),
                        changesOverPeriodColorAttr = color,
                        changesOverPeriodDrawable = ChartFormatter.getChartIcon(application, changePercent, color),
                    )
                }
            }

            // With no token, NoData adds no header row at all.
            LoadState.NoData -> {
                token?.let { data ->
                    NoDataChartHeader(
                        buildTokenName(data),
                        ChartFormatter.formatFiat(
                            data.priceInAppCurrency.toDouble(),
                            appSettingsRepository.currency.code
                        )
                    )
                }
            }

            LoadState.Error -> LoadingChartHeader(buildTokenName(token))
        }

        if (chartHeader != null) items += chartHeader

        // The chart type picker needs both showChart and a state other than NoData.
        if (showChart && loadState != LoadState.NoData) {
            items += TokenDetailsChartTypePickerItem(useLatestPrice)
        }

        // One iterator is shared by all points below, so each transaction is consumed once, by the
        // first point whose timestamp is at or after its own. This relies on transactions being
        // sorted by ascending timestamp; any later than the last point never get a dot.
        val txnIterator = transactions?.iterator()
        // Strict comparisons keep the earliest index on ties: for values 5, 3, 3, 8 the result is
        // min index 1 and max index 3.
        val (minIndex, maxIndex) = when {
            pts == null -> -1 to -1
            pts.isEmpty() -> -1 to -1
            else -> {
                var minVal = Double.MAX_VALUE
                var minI = 0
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
            LoadState.Loading -> ChartLoadingState.INSTANCE
            LoadState.Error -> ChartErrorState.INSTANCE
            LoadState.NoData -> null
            LoadState.Default -> {
                // Points are required here; NoData and Loading never reach this branch.
                if (pts == null || pts.isEmpty() || (minIndex == -1 && maxIndex == -1)) {
                    null
                } else {
                    val minValue = pts[minIndex].value
                    val priceRange = pts[maxIndex].value - minValue
                    val flat = priceRange == 0.0
                    var nextTxn = txnIterator?.takeIf { it.hasNext() }?.next()

                    // Each point is scaled within the series range: with min 100 and max 300, a
                    // point at 200 maps to 50. A flat series puts every point at 50 instead of
                    // dividing by a zero range.
                    val currentLine = pts.mapIndexed { index, point ->
                        val pct = if (flat) 50f
                        else ((point.value - minValue) / priceRange * 100).toFloat().coerceIn(0f, 100f)

                        // Only the lowest and highest points carry a price label, matching the
                        // PointRangeAnnotation built from the same indices.
                        val rawPriceLabel = if (index == minIndex || index == maxIndex) {
                            ChartFormatter.formatFiat(point.value, appSettingsRepository.currency.code)
                        } else null

                        var sum = BigDecimal.ZERO
                        var totalValue = 0.0
                        var hasTxn = false

                        // Gathers every pending transaction up to this point's timestamp into one
                        // dot, summing token amounts as BigDecimal and fiat values as Double.
                        while (nextTxn != null && nextTxn!!.timestamp <= point.timestamp) {
                            hasTxn = true
                            sum = sum.add(nextTxn!!.amount)
                            totalValue += nextTxn!!.value
                            nextTxn = txnIterator?.takeIf { it.hasNext() }?.next()
                        }

                        val dotColor: Int?
                        val hoverLabel: HoverLabel?

                        if (hasTxn) {
                            // The dot color follows the sign of the summed amount: approve for net
                            // positive, error for net negative, main for exactly zero.
                            val sumDouble = sum.toDouble()
                            val colorAttr = when {
                                sumDouble > 0 -> io.lanrerex.android.R.attr.text_icons_approve
                                sumDouble < 0 -> io.lanrerex.android.R.attr.text_icons_error
                                else -> io.lanrerex.android.R.attr.text_icons_main
                            }
                            dotColor = application.resolveThemeColor(colorAttr)
                            // The sign is prefixed by comparing the BigDecimal sum with zero, so a
                            // zero sum reads as positive.
                            val fmtSum = NumberFormatter.formatWithSuffix(sum, MathPrecision.LOOSE, token?.code)
                            val hoverValue = "${if (sum >= BigDecimal.ZERO) "+" else "-"}$fmtSum"
                            hoverLabel =
                                HoverLabel(
                                    hoverValue,
                                    dotColor,
                                    ChartFormatter.formatFiat(totalValue, appSettingsRepository.currency.code)
                                )
                        } else {
                            dotColor = null
                            hoverLabel = null
                        }

                        ChartViewLineDot(pct, rawPriceLabel, dotColor, hoverLabel, point)
                    }
                    // Same sign rule as the dots, applied to the period change; a null change
                    // counts as zero and gets the main color.
                    val derivedColor =
                        when {
                            (changePercent ?: 0.0) > 0 -> io.lanrerex.android.R.attr.text_icons_approve
                            (changePercent ?: 0.0) < 0 -> io.lanrerex.android.R.attr.text_icons_error
                            else -> io.lanrerex.android.R.attr.text_icons_main
                        }
                    val ref = referencePrice
                    // For example a reference of 400 with min 100 and range 200 gives 150. No
                    // reference line is drawn for a flat series or when referencePrice is null.
                    val refLinePercent = when {
                        ref != null && !flat ->
                            ((ref - minValue) / priceRange * 100).toFloat()

                        else -> null
                    }
                    ChartItemDataState(
                        chartState = TwoLineChartState(currentLine, avgLinePercent = refLinePercent),
                        chartColorAttr = derivedColor,
                        hoveredChartColorAttr = null,
                        annotationState = PointRangeAnnotation(minIndex, maxIndex),
                    )
                }
            }
        }

        // A chart state is always followed by its time range picker.
        if (chartState != null) {
            items += chartState
            items +=
                ChartTimeRangePickerItem(
                    chartInterval,
                    if (showChart) ChartInterval.entries else ChartInterval.entries - ChartInterval.ALL
                )
        } else if (tokenDetails?.isSt1inchContract != true) {
            items += NoChartDataItem(balanceVisible)
        }

        // HeaderItemComparator is added as a row here and again after the balance and performance
        // sections, closing each section.
        items += HeaderItemComparator

        val tok = token
        if (tok != null) {
            // Falls back to zero followed by the token code when the asset has no balance.
            val balanceText =
                tok.assetModel?.assetBalance?.let { balance ->
                    NumberFormatter.formatWithSuffix(
                        balance,
                        MathPrecision.MIDDLE,
                        tok.code
                    )
                }
                    ?: "0 ${tok.code}"
            // A missing or zero fiat balance is formatted as 0 in the app currency instead of
            // using the model's preformatted text.
            val balanceValue =
                if (tok.assetModel?.assetBalanceInAppCurrency.isNullOrZero()) {
                    ChartFormatter.formatFiat(0.0, appSettingsRepository.currency.code)
                } else {
                    tok.assetModel?.formattedBalanceInAppCurrency
                }
            items +=
                TokenDetailsBalanceItem(
                    tokenBalance = balanceText,
                    appCurrencyBalance = balanceValue
                )

            // Extra stat rows are only added when a token is present; a null list adds none.
            items.addAll(
                extraRows.orEmpty().map {
                    ChipItem(
                        it.name,
                        it.symbol
                    )
                }
            )

            items += HeaderItemComparator
        }

        performanceRows?.let { periods ->
            items += SectionHeaderItem(application.getString(io.lanrerex.android.R.string.title_token_details_performance))
            items.addAll(
                periods.map {
                    // Rows without a badge color use the main text color; an icon, when present,
                    // is placed before the value.
                    ChipItem(
                        keyText = it.name,
                        valueText = it.symbol,
                        valueColorAttr = it.badgeColor ?: io.lanrerex.android.R.attr.text_icons_main,
                        valueImageStart = it.icon?.let { Image.ofDrawable(it) },
                    )
                }
            )

            items += HeaderItemComparator
        }

        // The about row needs both a token and aboutHidden false.
        if (!aboutHidden && token != null) {
            val data = token ?: return

            items +=
                TokenDetailsAboutItem(
                    address = data.address,
                    name = application.getString(io.lanrerex.android.R.string.title_token_details_about_token, data.name),
                    tokenImage =
                        TokenImage(
                            logoUrl = data.imageUrl,
                            address = data.address,
                            shortName = data.code
                        ),
                    textAppearance = io.lanrerex.android.R.style.TextAppearance_LanreRex_H3,
                    gravity = android.view.Gravity.START,
                )
        }

        // Stands in for the description while tokenDetails is still null.
        if (!aboutHidden && tokenDetails == null) {
            items += TokenDetailsDescriptionItem(text = null, isLoading = true)
        }

        if (!aboutHidden) {
            // With details present, a non-empty description wins; otherwise the safety AddressItem
            // is shown unless isSt1inchContract is set. LoadMoreItem ends the section in both
            // cases.
            tokenDetails?.also { details ->
                if (!details.description.isNullOrEmpty()) {
                    items += TokenDetailsDescriptionItem(details.description, false)
                } else if (!details.isSt1inchContract) {
                    items +=
                        AddressItem(
                            state = details.safetyState,
                            images = details.verificationProviderIcons,
                            position = details.verificationProviderNames.size
                        )
                }

                items += LoadMoreItem
            }
        }

        // postValue allows rebuilding off the main thread; LiveData delivers only the latest list
        // if several are posted before the main thread runs.
        itemsLiveData.postValue(items)
    }

    /**
     * Returns null for no token, plain name text when no drawable is produced, otherwise the name
     * followed by a tappable safety icon.
     */
    private fun buildTokenName(tokenOrNull: TokenModel?): CharSequence? {
        val token = tokenOrNull ?: return null

        // Native tokens always get the verified icon; other tokens follow the details' safety
        // state, with no icon for UNSAFE isSt1inchContract tokens or unknown states.
        val safetyIconRes =
            when {
                token.isNative -> io.lanrerex.android.R.drawable.ic_verified_16
                else -> {
                    when (tokenDetails?.safetyState) {
                        TokenDetailsSafetyState.SAFE -> io.lanrerex.android.R.drawable.ic_verified_16
                        TokenDetailsSafetyState.WARNING -> io.lanrerex.android.R.drawable.ic_help_filled_16
                        TokenDetailsSafetyState.UNSAFE -> io.lanrerex.android.R.drawable.ic_warning_error_16.takeIf { tokenDetails?.isSt1inchContract != true }
                        else -> 0
                    }
                        ?: 0
                }
            }
        // Only the UNSAFE icon of a token without isSt1inchContract is tinted with the error
        // color. The bounds must be set before an ImageSpan can draw the drawable.
        val icon =
            application.getTintedDrawable(
                    safetyIconRes,
                    tintColor =
                        if (tokenDetails?.safetyState == TokenDetailsSafetyState.UNSAFE && tokenDetails?.isSt1inchContract != true) {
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
        // The cache is checked only after a drawable exists, so tokens with no icon never fill or
        // read it.
        cachedNameText?.let { return it }
        // A non-breaking space and a regular space are appended, and both spans below cover only
        // that last space.
        val spannable = SpannableStringBuilder(token.name)
        spannable.append("\u00a0")
        spannable.append(" ")
        // ImageSpan draws the icon over the final space, and the clickable span on the same
        // character forwards taps on the icon to onNameClickListener.
        spannable.setSpan(ImageSpan(icon, 0), spannable.length - 1, spannable.length, 0)
        spannable.setSpan(
            ClickableLinkSpan(true, false) { onNameClickListener?.invoke(it) },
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

        // Only replaces token; the list shows the new token after the next rebuildItems call.
        token =
            getTokenUseCase.queryTokens(
                network = searchNetwork,
                tokenAddress = tokenId
            )
    }
}
