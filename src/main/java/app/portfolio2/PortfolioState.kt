/*
 * An immutable snapshot of the portfolio screen. It holds the overview response, token entities
 * keyed by string, chart points, the selected interval, and an optional selected dot, trend flag
 * and click handler.
 */
package app.portfolio2

import android.view.View
import chart.state.ChartViewLineDot
import io.lanrerex.android.data.entities.ChartInterval
import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.portfolio.api.PortfolioOverviewResponse
import io.lanrerex.android.data.portfolio.api.model.PortfolioValueDot

data class PortfolioState(
    val info: PortfolioOverviewResponse?,
    val tokenDetails: Map<String, TokenEntity>,
    val chartData: List<PortfolioValueDot>?,
    val selectedTimeRange: ChartInterval,
    val selectedDot: ChartViewLineDot? = null,
    val ethTrendSelected: Boolean? = null,
    val portfolioInfoClick: ((View) -> Unit)? = null
)
