package app.tokendetails

import chart.state.ChartViewLineDot
import io.lanrerex.android.data.entities.ChartInterval

/**
 * The token details screen's list callbacks, as its rows' click references and the chart call them.
 */
interface TokenDetailsScreen {

    interface TokenDetailsActions {
        fun isPortfolioAvailable(): Boolean

        fun onIntervalClicked(interval: ChartInterval)

        fun onChartHighlighted(highlights: ChartViewLineDot?)

        fun onNoDataClicked()

        fun onChartPriceTypeClicked()

        fun onReloadClicked()

        fun onTradeClicked()

        fun onInfoClicked()
    }
}
