/*
 * Handles the token-details screen's user actions by changing the fragment's view model and its
 * chartState. Interval and price-type changes update state and call reloadChartData. A chart
 * highlight rewrites the header and chart entries of itemsLiveData, and clearing the highlight
 * falls back to rebuildItems. Trade and show-more act only when both tokenDetails and the chart
 * token are present.
 */
package io.lanrerex.android.feature.token_details.impl.presentation.details

import app.chart.ChartHeaderContent
import chart.state.ChartItemDataState
import chart.state.ChartViewLineDot
import tokendetails2.ChartFormatter
import app.util4.ChartFormatters
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.tokens.api.model.ChartPoint
import app.tokendetails.LoadState
import app.tokendetails.TokenDetailsScreen
import java.util.Date
import tokendetails2.ToTokenInfoAction

class TokenDetailsActionsListener(val fragment: TokenDetailsFragment) : TokenDetailsScreen.TokenDetailsActions {
    override fun isPortfolioAvailable() = fragment.viewModel.appearanceSettingsRepository.hideBalancesFlow.value

    /**
     * Choosing the current interval again returns early, so nothing is saved, reloaded or tracked.
     * A new interval is stored, persisted to settings, applied to the chart, reloaded and then
     * tracked.
     */
    override fun onIntervalClicked(interval: ChartInterval) {
        fragment.viewModel.run {
            if (selectedInterval != interval) selectedInterval = interval
            else return@run
            appearanceSettingsRepository.tokenDetailsChartInterval = interval
            chartState.run {
                chartInterval = interval
                rebuildItems()
            }
            reloadChartData()
            val name = ChartInterval.displayName(interval)
            val isPercentMode = chartState.useLatestPrice
            analytics.track(AnalyticsEvent.ChartIntervalChanged(name, isPercentMode))
        }
    }

    /**
     * If the token, items, payload or chart entry is missing, the method returns and leaves the
     * list untouched.
     */
    override fun onChartHighlighted(highlights: ChartViewLineDot?) {
        fragment.viewModel.chartState.run {
            val token = token ?: return
            val newItems = itemsLiveData.value?.toMutableList() ?: return
            if (highlights == null) rebuildItems()
            else {
                val tokenPoint = highlights.payload as? ChartPoint ?: return
                val tokenIndex = newItems.indexOfFirst { it is ChartHeaderContent }
                // The chart entry sits two positions after the header when showChart is set, and
                // one position after it otherwise.
                val chartIndex = if (showChart) tokenIndex + 2 else tokenIndex + 1
                val itemState = newItems.getOrNull(chartIndex) as? ChartItemDataState ?: return
                // The change is measured against the first point of the main line.
                val firstPoint = itemState.chartState.mainLine.firstOrNull()?.payload as? ChartPoint ?: return

                val dateFormat = ChartFormatter.getDateFormat(chartInterval)
                val pointValue = firstPoint.value
                val highlightedValue = tokenPoint.value
                // Example: a first point of 50 and a highlight of 60 give (60-50)/50*100 = 20. A
                // first point of 0 gives 100 for a positive highlight and 0 otherwise, which
                // avoids division by zero.
                val percentChange =
                    if (pointValue > 0.0) (highlightedValue - pointValue) / pointValue * 100.0
                    else if (highlightedValue > 0.0) 100.0 else 0.0
                val percentColor = ChartFormatter.getChangeColor(percentChange)

                val percentString = ChartFormatter.formatPercent(percentChange)
                val currency = fragment.viewModel.appSettingsRepository.currency.code
                // Timestamps are in seconds, hence the multiplication by 1000 for Date. The change
                // line pairs the percent with the fiat difference from the first point.
                newItems[tokenIndex] = ChartHeaderContent(
                    title = (newItems[tokenIndex] as ChartHeaderContent).title,
                    formattedPrice = ChartFormatter.formatFiat(highlightedValue, currency),
                    selectedTimeRange = dateFormat.format(Date(tokenPoint.timestamp * 1000L)),
                    changesOverPeriod = ChartFormatters.formatProfit(percentString, ChartFormatter.formatFiat(highlightedValue - pointValue, currency, true)),
                    changesOverPeriodColorAttr = percentColor,
                    changesOverPeriodDrawable = ChartFormatter.getChartIcon(fragment.requireContext(), percentChange, percentColor),
                )
                newItems[chartIndex] = itemState.copy(hoveredChartColorAttr = percentColor)

                // Setting the edited copy notifies the LiveData's observers.
                itemsLiveData.value = newItems
            }
        }
    }

    override fun onNoDataClicked() {
        fragment.viewModel.run {
            val chainId = arguments.chainId
            val address = arguments.tokenAddress
            // A null reportedTokens is treated as empty before the favourite key is added.
            reportedTokens = reportedTokens.orEmpty() + getFavoriteKey()
            chartState.run {
                balanceVisible = false
                loadState = LoadState.NoData
                rebuildItems()
            }
        }
    }

    override fun onChartPriceTypeClicked() {
        fragment.viewModel.run {
            chartState.run {
                // Flips the price mode; the reload below fetches the chart in the new mode.
                val latest = !useLatestPrice
                if (useLatestPrice != latest) useLatestPrice = latest
            }
            reloadChartData()
        }
    }

    override fun onReloadClicked() {
        fragment.viewModel.run {
            reloadChartData()
        }
    }

    override fun onTradeClicked() {
        fragment.viewModel.run {
            // The swap starts only when both the details and the chart token have loaded.
            val details = tokenDetails ?: return
            val token = chartState.token ?: return
            onSwapClicked()
        }
    }

    /** "Show more" under the description opens the token info sheet. */
    fun onShowMoreClicked() {
        val details = fragment.viewModel.tokenDetails ?: return
        val token = fragment.viewModel.chartState.token ?: return
        fragment.viewModel.navigate(ToTokenInfoAction(details, token))
    }

    override fun onInfoClicked() {
        fragment.viewModel.showVerificationPopup()
    }
}
