/*
 * Turns a stream of token balance details into a stream of three stat labels: average price,
 * all-time inflow and all-time outflow, each built by PortfolioLabels with its label text read
 * from string resources.
 */
package app.portfolio.tokendetails

import currency.Currency
import app.measurement2.PortfolioLabels
import app.portfolio.model.TokenBalanceDetails
import app.portfolio.ui.StatLabel
import io.lanrerex.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each call to collect starts a fresh collection of upstream, so nothing runs until a collector
 * subscribes.
 */
class TokenDetailsBalanceFlow(
    private val upstream: Flow<TokenBalanceDetails?>,
    private val formatter: PortfolioLabels
) : Flow<List<StatLabel>?> {
    override suspend fun collect(collector: FlowCollector<List<StatLabel>?>) {
        upstream.collect { source ->
            val mapped = source?.let {
                val currency = Currency.EUR
                listOf(
                    formatter.createStatLabel(
                        label = formatter.application.getString(R.string.text_token_details_average_price),
                        value = it.averagePrice
                    ),
                    formatter.createStatLabel(
                        label = formatter.application.getString(R.string.title_portfolio_all_time_stats_inflow),
                        value = it.inflow
                    ),
                    formatter.createStatLabel(
                        label = formatter.application.getString(R.string.title_portfolio_all_time_stats_outflow),
                        value = it.outflow
                    )
                )
            }
            // A null upstream value is emitted as null rather than skipped; otherwise the list
            // always holds the three labels in the same order.
            collector.emit(mapped)
        }
    }
}
