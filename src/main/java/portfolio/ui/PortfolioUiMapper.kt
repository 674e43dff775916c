/*
 * Turns a PortfolioState into the ordered list of items for the portfolio screen: a chart header,
 * an optional native-token trend row, the value chart, all-time stats chips, the best and worst
 * performing tokens and the first and last activity dates. Each call maps one state from scratch
 * and reads only the application from the view model, so nothing carries over between states. The
 * chart data decides between loading, error and data chart states. When a chart dot is selected, a
 * header and a hover colour measured against the first data point replace the defaults.
 */
package portfolio.ui

import android.app.Application
import android.content.Context
import app.chart.ChartHeaderContent
import app.chart.ChartItem
import app.chart.LoadingChartHeader
import app.common.ext.MathPrecision
import app.common.ext.resolveThemeColor
import app.network.EthereumNetwork
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.orders.Preconditions
import app.orders.ui.HeaderItemComparator
import app.portfolio.ethtrend.PortfolioEthTrend as PortfolioEthTrendItem
import app.portfolio2.PortfolioState
import app.util4.ChartFormatters
import chart.state.ChartErrorState
import chart.state.ChartItemDataState
import chart.state.ChartLoadingState
import chart.state.ChartViewLineDot
import chart.state.PointRangeAnnotation
import chart.state.TwoLineChartState
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.portfolio.api.model.PortfolioValueDot
import java.math.BigDecimal
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import ui.cells.ChipItem
import ui.cells.H3TextCell
import ui.cells.H3TextIconsCell

/**
 * Acts as a function from state to items; the result is a List of mixed item types, returned as
 * Any.
 */
class PortfolioUiMapper(private val viewModel: PortfolioViewModel) :
    (PortfolioState) -> Any {

    override fun invoke(state: PortfolioState): Any {
        val app = viewModel.application
        val currencySymbol = PortfolioHelper.currencySymbol
        val info = state.info

        val dataPoints = state.chartData
        val isEthTrendSelected = state.ethTrendSelected

        // A null chartData means data is still pending, while an empty list means loading failed
        // (PortfolioViewModel). The two states are kept apart.
        val mainChartState = if (dataPoints == null) ChartLoadingState.INSTANCE
        else if (dataPoints.isEmpty()) ChartErrorState.INSTANCE
        else {
            // Only an explicit true turns on the two-line mode; a null toggle behaves like false
            // here.
            val grows = isEthTrendSelected == true

            // Two lines need at least two points, so a single point falls back to the plain value
            // line.
            val twoLineState = if (grows && dataPoints.size > 1) {
                val profitMinMax = dataPoints.minMaxIndices { it.profitAbs }

                // The indices come from minMaxIndices, so these are the actual smallest and
                // largest profit values in the list.
                val minProfitAbs = dataPoints[profitMinMax.first].profitAbs
                val maxProfitAbs = dataPoints[profitMinMax.second].profitAbs

                // Each profit is scaled by interpolatePercent against the profit range alone, and
                // each price below against the price range alone.
                val profitPercents = dataPoints.map {
                    PortfolioHelper.interpolatePercent(it.profitAbs, minProfitAbs, maxProfitAbs)
                }

                val priceMinMax = dataPoints.minMaxIndices { it.nativeTokenPrice }

                val minPriceAbs = dataPoints[priceMinMax.first].nativeTokenPrice
                val maxPriceAbs = dataPoints[priceMinMax.second].nativeTokenPrice

                val pricePercents = dataPoints.map {
                    PortfolioHelper.interpolatePercent(it.nativeTokenPrice, minPriceAbs, maxPriceAbs)
                }

                // m * minProfitPercent + b = 0
                // m * maxProfitPercent + b = 100

                val minY = min(profitPercents[profitMinMax.first], pricePercents[priceMinMax.first])
                // Both lines are then scaled again onto one shared axis, from the lower of the two
                // minimum percents to the higher of the two maximum percents, so profit and price
                // are drawn against the same vertical range.
                val maxY = max(profitPercents[profitMinMax.second], pricePercents[priceMinMax.second])

                TwoLineChartState(
                    dataPoints.indices.map { index ->
                        val percent = PortfolioHelper.interpolatePercent(profitPercents[index], minY, maxY)

                        // Only the profit line carries a label, and that label is the point's
                        // portfolio value, not its profit; the price line below has a null label.
                        ChartViewLineDot(
                            percent.toFloat().coerceIn(0f, 100f),
                            Preconditions.formatValue(
                                dataPoints[index].value,
                                currencySymbol,
                                true,
                            ),
                            dataPoints[index],
                        )
                    },
                    dataPoints.indices.map { index ->
                        ChartViewLineDot(
                            PortfolioHelper.interpolatePercent(pricePercents[index], minY, maxY).toFloat()
                                .coerceIn(0f, 100f),
                            null,
                            dataPoints[index],
                        )
                    },
                )
            } else {
                // Single-line mode plots the portfolio value, scaled against its own minimum and
                // maximum and clamped to 0..100.
                val minMax = dataPoints.minMaxIndices { it.value }

                val minAbs = dataPoints[minMax.first].value
                val maxAbs = dataPoints[minMax.second].value

                TwoLineChartState(dataPoints.map {
                    ChartViewLineDot(
                        PortfolioHelper.interpolatePercent(it.value, minAbs, maxAbs).toFloat()
                            .coerceIn(0f, 100f), Preconditions.formatValue(
                            it.value, currencySymbol, true
                        ), it
                    )
                })
            }

            val roiColor = when {
                // The elvis operator binds tighter than the comparison, so a null info counts as
                // 0.0 and gives the neutral main colour.
                info?.roi ?: 0.0 > 0.0 -> R.attr.text_icons_approve
                info?.roi ?: 0.0 < 0.0 -> R.attr.text_icons_error
                else -> R.attr.text_icons_main
            }

            // The annotation always marks the points with the lowest and highest value, even in
            // two-line mode where profit is drawn instead.
            val minMax = dataPoints.minMaxIndices { it.value }

            ChartItemDataState(
                twoLineState,
                roiColor,
                null,
                annotationState = PointRangeAnnotation(minMax.first, minMax.second)
            )
        }

        val addressDescription = PortfolioHelper.currencySymbol

        // From here on a null toggle counts as off, for headers and percent calculations alike.
        val isEthTrendSelectedBool = isEthTrendSelected ?: false

        val timeRange = state.selectedTimeRange

        val chartHeaderItem = if (info == null) {
            LoadingChartHeader(title = app.getString(R.string.title_portfolio))
        } else {
            // With the trend toggle on and at least two points, the header percent is the change
            // from the first to the last point. Otherwise it is info.roi times 100, for example a
            // roi of 0.12 shows 12.
            val (profitStringColor, percent) = if (isEthTrendSelectedBool && dataPoints != null && dataPoints.size > 1) {
                val first = PortfolioHelper.selectValue(dataPoints.first(), byRoi = true)
                val last = PortfolioHelper.selectValue(dataPoints.last(), byRoi = true)

                // Example: first 200 and last 250 give 25.0. A start of zero or below with a
                // positive end gives 100.0, and anything else gives 0.0, which avoids dividing by
                // zero.
                val percent = if (first > 0.0) 100 * ((last - first) / first.toDouble())
                else if(last > 0.0) 100.0
                else 0.0

                val roiColor = when {
                    percent > 0.0 -> R.attr.text_icons_approve
                    percent < 0.0 -> R.attr.text_icons_error
                    else -> R.attr.text_icons_main
                }

                roiColor to percent
            } else (when {
                info.roi > 0.0 -> R.attr.text_icons_approve
                info.roi < 0.0 -> R.attr.text_icons_error
                else -> R.attr.text_icons_main
            }) to info.roi * 100

            // The percent goes through its decimal string into BigDecimal, so the formatter gets
            // the short decimal form and not the exact binary expansion of the double. The arrow
            // icon here follows info.roi, while the colour follows the chosen percent.
            ChartHeaderContent(
                PortfolioHelper.buildTitleWithInfoIcon(
                    app, state.portfolioInfoClick
                ), Preconditions.formatValue(
                    info.valueUsd, addressDescription, true
                ), ChartInterval.formatLabel(app, timeRange), ChartFormatters.formatProfit(
                    NumberFormatter.formatAbbreviated(
                        BigDecimal(percent.toString()),
                        MathPrecision.MIDDLE,
                        null
                    ), Preconditions.formatValue(
                        info.absProfitUsd, addressDescription, true
                    )
                ), profitStringColor, ChartFormatters.profitArrowIcon(
                    app, info.roi, profitStringColor
                )
            )
        }

        val firstItem: PortfolioValueDot? = dataPoints?.firstOrNull()

        // A selection whose payload is not a PortfolioValueDot counts as no selection.
        val selectedItem: PortfolioValueDot? = state.selectedDot?.payload as? PortfolioValueDot

        val selectedItemHeader: ChartItem? = if (selectedItem == null || firstItem == null) null
        else {
            // timestampSec is in seconds, and Date expects milliseconds.
            val dateData = Date(selectedItem.timestampSec * 1000L)
            val dateFormat = ChartFormatters.getChartFormat(app, timeRange)

            // The selected point is measured against the first point, using the measure that the
            // trend toggle picks.
            val first = PortfolioHelper.selectValue(firstItem, isEthTrendSelectedBool)
            val last = PortfolioHelper.selectValue(selectedItem, isEthTrendSelectedBool)

            val percent = if (first > 0.0) 100 * ((last - first) / first.toDouble())
            else if(last > 0.0) 100.0
            else 0.0
            // The absolute change uses the same measure. The value line above still shows the
            // selected point's plain value.
            val absProfit = PortfolioHelper.selectValue(
                selectedItem,
                isEthTrendSelectedBool
            ) - PortfolioHelper.selectValue(firstItem, isEthTrendSelectedBool)

            val profitStringColor = ChartFormatters.profitColor(percent)

            // This header is built with no click handler for the info icon, unlike the default
            // header.
            ChartHeaderContent(
                PortfolioHelper.buildTitleWithInfoIcon(app, null), Preconditions.formatValue(
                    selectedItem.value, addressDescription, true
                ), dateFormat.format(dateData), ChartFormatters.formatProfit(
                    NumberFormatter.formatAbbreviated(
                        BigDecimal(percent.toString()),
                        MathPrecision.MIDDLE,
                        null
                    ), Preconditions.formatValue(
                        absProfit, addressDescription, true
                    )
                ), profitStringColor, ChartFormatters.profitArrowIcon(
                    app, percent, profitStringColor
                )
            )
        }

        // Only a data chart with an active selection gets a hover colour. In every other case this
        // is null and the unchanged mainChartState is used.
        val mainChartWithValue = (mainChartState as? ChartItemDataState)?.let { twoLineState ->
            if (selectedItem == null || firstItem == null) null
            else {
                val first = PortfolioHelper.selectValue(firstItem, isEthTrendSelectedBool)
                val last = PortfolioHelper.selectValue(selectedItem, isEthTrendSelectedBool)

                // Same percent rule as the headers: the sign picks approve, error or the neutral
                // colour.
                val percent = if (first > 0.0) 100 * ((last - first) / first.toDouble())
                else if(last > 0.0) 100.0
                else 0.0

                twoLineState.copy(hoveredChartColorAttr = when {
                    percent > 0.0 -> R.attr.text_icons_approve
                    percent < 0.0 -> R.attr.text_icons_error
                    else -> R.attr.text_icons_main
                })
            }
        }

        // The trend row appears only once the toggle state is known and there is at least one data
        // point.
        val ethTrendItem =
            if (isEthTrendSelected == null || dataPoints == null || dataPoints.isEmpty()) null
            else {
                val first = dataPoints.first().nativeTokenPrice
                // While a dot is selected, the trend runs to that dot's price instead of the last
                // one.
                val last = (selectedItem?.nativeTokenPrice ?: dataPoints.last().nativeTokenPrice)

                var percent = 100 * ((last - first) / first)
                // A start price of zero gives NaN or infinity, for example 5/0, and that shows as
                // 0 percent.
                if (percent.isNaN() || percent.isInfinite()) percent = 0.0

                // The token symbol comes from the chain in info, with EthereumNetwork.instance
                // used when info is null or the chain id is not found.
                PortfolioEthTrendItem(isEthTrendSelectedBool, app.getString(
                    R.string.title_portfolio_eth_trend_text,
                    (NetworkConfig.ChainLookup2.findByChainId(info?.chainId) ?: EthereumNetwork.instance).nativeToken.symbol
                ), Preconditions.formatValue(
                    percent, null, false
                ) + "%", run {
                    val color = ChartFormatters.profitColor(percent)
                    ChartFormatters.profitArrowIcon(app, percent, color)
                })
            }

        // listOfNotNull drops absent items, such as a missing trend row or top loser. A selection
        // header and the hovered chart take the place of their defaults, and HeaderItemComparator
        // is placed between the sections.
        return listOfNotNull(

            selectedItemHeader ?: chartHeaderItem, ethTrendItem,

            mainChartWithValue ?: mainChartState,

            HeaderItemComparator,

            H3TextIconsCell(
                app.getString(R.string.title_portfolio_all_time_stats),
                "summary_info",
                Image.ofDrawableResAndTint(
                    R.drawable.ic_info_16,
                    app.resolveThemeColor(R.attr.text_icons_main)
                )
            ),
            chip(
                context = app,
                titleRes = R.string.title_portfolio_all_time_stats_inflow,
                valueString = info?.inflowUsd?.let { Preconditions.formatValue(it, "$", true) },
            ),
            chip(
                context = app,
                titleRes = R.string.title_portfolio_all_time_stats_outflow,
                valueString = info?.outflowUsd?.let { Preconditions.formatValue(it, "$", true) },
            ),
            chip(
                context = app,
                titleRes = R.string.title_portfolio_all_time_stats_fees,
                valueString = info?.gasFeeSpent?.let { Preconditions.formatValue(it, "$", true) },
            ),

            HeaderItemComparator,

            H3TextCell(app.getString(R.string.title_portfolio_performers)),

            PortfolioHelper.toTokenItem(
                app, info?.topGainer, state.tokenDetails[info?.topGainer?.key]
            ),

            if (info?.topGainer == null
                || info.topGainer.contractAddress == info.topLoser.contractAddress
            ) null
            else PortfolioHelper.toTokenItem(
                app,
                info.topLoser,
                state.tokenDetails[info.topLoser.key]
            ),

            HeaderItemComparator,

            H3TextCell(app.getString(R.string.title_portfolio_activity_block)),

            PortfolioHelper.formatDateItem(
                app, info?.minTimestampSec?.times(1000), R.string.title_portfolio_activity_block_first_activity
            ), PortfolioHelper.formatDateItem(
                app, info?.maxTimestampSec?.times(1000), R.string.title_portfolio_activity_block_last_activity
            )

        )
    }
}

// Builds one "all time stats" row with a localized title and an optional formatted value.
private fun chip(context: Context, titleRes: Int, valueString: String?) = ChipItem(
    context.getString(titleRes),
    valueString,
)

// Indices of the smallest and largest selected values, or (-1, -1) for an empty list.
private inline fun List<PortfolioValueDot>.minMaxIndices(
    selector: (PortfolioValueDot) -> Double,
): Pair<Int, Int> {
    // Callers in this file check for an empty list before calling, so the (-1, -1) result never
    // reaches an index lookup there.
    if (isEmpty()) return -1 to -1
    // Starting from the extreme doubles means the first element always sets both the minimum and
    // the maximum.
    var minValue = Double.MAX_VALUE
    var maxValue = -Double.MAX_VALUE
    var minIndex = 0
    var maxIndex = 0
    forEachIndexed { index, dot ->
        val value = selector(dot)
        // The comparisons are strict, so when values tie the earliest index wins. Example: [3, 1,
        // 1, 5] gives (1, 3). NaN values never compare as smaller or larger, so they are skipped.
        if (value < minValue) {
            minValue = value
            minIndex = index
        }
        if (value > maxValue) {
            maxValue = value
            maxIndex = index
        }
    }
    return minIndex to maxIndex
}
