package io.lanrerex.android.feature.token_details.impl.presentation.details

import app.chart.ChartHeaderContent
import chart.state.ChartItemDataState
import chart.state.ChartViewLineDot
import formatting.ChartFormatUtils
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.tokens.api.model.ChartPoint
import navigation.navigate
import numbers.NumberFormatter
import tokendetails.LoadState
import app.tokendetails.TokenDetailsScreen
import java.util.Date

internal class TokenDetailsActionsListener(val fragment: TokenDetailsFragment) : TokenDetailsScreen.TokenDetailsActions {
    override fun isPortfolioAvailable() = fragment.portfolioAvailableProvider()

    override fun setChartInterval(interval: ChartInterval) {
        fragment.viewModel.run {
            // Picking the interval that is already selected returns early, so nothing is saved,
            // reloaded or tracked again.
            if (selectedInterval != interval) selectedInterval = interval
            else return@run
            appearanceSettingsRepository.setChartInterval(interval)
            chartState.run {
                chartInterval = interval
                rebuildItems()
            }
            reloadChartData()
            val name = ChartInterval.displayName(interval)
            val isPercentMode = chartState.useLatestPrice
            analyticsTracker.track(AnalyticsEvent.ChartIntervalChanged(name, isPercentMode))
        }
    }

    override fun onChartHighlighted(highlights: ChartViewLineDot?) {
        fragment.viewModel.chartState.run {
            val token = token ?: return
            val newItems = itemsLiveData.value?.toMutableList() ?: return
            // A null highlight means the touch ended, so the normal header is restored instead of
            // the highlighted values.
            if (highlights == null) rebuildItems()
            else {
                val tokenPoint = highlights.payload as? ChartPoint ?: return
                val tokenIndex = newItems.indexOfFirst { it is ChartHeaderContent }
                // The chart row sits right after the header, or two rows after it when showChart
                // is set; if no header is found the index is off and the cast below returns early.
                val chartIndex = if (showChart) tokenIndex + 2 else tokenIndex + 1
                val itemState = newItems.getOrNull(chartIndex) as? ChartItemDataState ?: return
                val firstPoint = itemState.chartState.y.firstOrNull()?.payload as? ChartPoint ?: return

                val dateFormat = ChartFormatUtils.getDateFormat(application, chartInterval)
                val pointValue = firstPoint.value
                val highlightedValue = tokenPoint.value
                // Percent change is measured against the first plotted point, e.g. first 50.0 and
                // highlighted 60.0 give (60 - 50) / 50 * 100 = 20%. A non-positive first point
                // avoids dividing by zero: 100% if the highlight is positive, otherwise 0%.
                val percentChange =
                    if (pointValue > 0.0) (highlightedValue - pointValue) / pointValue * 100.0
                    else if (highlightedValue > 0.0) 100.0 else 0.0
                val percentColor = ChartFormatUtils.getColorFor(percentChange, 0, 6)

                val percentString = NumberFormatter.formatDouble(percentChange, false, 2)
                newItems[tokenIndex] = ChartHeaderContent(
                    name = buildTokenName(token),
                    price = NumberFormatter.formatDouble(highlightedValue, true, 1),
                    date = dateFormat.format(Date(tokenPoint.timestamp * 1000L)),
                    ChartFormatUtils.joinPercent(percentString, NumberFormatter.formatDouble(highlightedValue - pointValue, true, 1)),
                    percentColor,
                    ChartFormatUtils.percentDrawable(application, percentChange, percentColor),
                )
                newItems[chartIndex] = itemState.withHoveredColor(percentColor)

                // Assigning a fresh list lets observers of itemsLiveData see the change; the
                // header and chart rows were edited in a copy.
                itemsLiveData.value = newItems
            }
        }
    }

    override fun onRetry() {
        fragment.viewModel.run {
            val chainId = arguments.chainId
            val address = chainRef.address
            chartState.run {
                val symbol = token?.name.orEmpty()
                analyticsTracker.track(AnalyticsEvent.TokenApprovalDeleted(chainId, address, symbol))
                noChartReported += getFavoriteKey()
                balanceVisible = false
                loadState = LoadState.NoData
                rebuildItems()
            }
        }
    }

    override fun onTogglePercentMode() {
        fragment.viewModel.run {
            chartState.run {
                val latest = !useLatestPrice
                if (useLatestPrice != latest) useLatestPrice = latest
                analyticsTracker.track(if (useLatestPrice) AnalyticsEvent.PercentModeOn else AnalyticsEvent.PercentModeOff)
            }
            reloadChartData()
        }
    }

    override fun onReload() {
        fragment.viewModel.run {
            reloadChartData()
        }
    }

    override fun onTradeClicked() {
        fragment.viewModel.run {
            val details = tokenDetails ?: return
            val token = chartState.token ?: return
            analyticsTracker.track(AnalyticsEvent.TradeClicked)
            navigate(messageProvider.buildTradeDirection(details, token))
        }
    }

    override fun onInfoClicked() {
        fragment.viewModel.showVerificationPopup()
    }
}
