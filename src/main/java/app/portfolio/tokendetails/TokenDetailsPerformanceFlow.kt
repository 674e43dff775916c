/*
 * Turns a stream of token performance figures into a stream of five period rows covering 24 hours,
 * 1 week, 1 month, 1 year and 3 years. Each row pairs a plural period label with that period's ROI
 * percent and fiat profit and is built by TokenPerformanceMapper; a null upstream value maps to a
 * null list.
 */
package app.portfolio.tokendetails

import app.token.PeriodOption
import performance.TokenPerformance
import io.lanrerex.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenDetailsPerformanceFlow(
    private val upstream: Flow<TokenPerformance?>,
    private val formatter: TokenPerformanceMapper
) : Flow<List<PeriodOption?>?> {
    override suspend fun collect(collector: FlowCollector<List<PeriodOption?>?>) {
        upstream.collect { source ->
            val mapped = source?.let {
                // The list always has five entries in this fixed order, but any entry is null when
                // that period's percent or profit is missing, so consumers must handle null
                // elements.
                listOf(
                    formatter.buildPerformanceItem(
                        formatter.getQuantityText(R.plurals.hours, 24),
                        it.roiPercent24Hours,
                        it.profitFiat24Hours
                    ),
                    formatter.buildPerformanceItem(
                        formatter.getQuantityText(R.plurals.weeks, 1),
                        it.roiPercent1Week,
                        it.profitFiat1Week
                    ),
                    formatter.buildPerformanceItem(
                        formatter.getQuantityText(R.plurals.months, 1),
                        it.roiPercent1Month,
                        it.profitFiat1Month
                    ),
                    formatter.buildPerformanceItem(
                        formatter.getQuantityText(R.plurals.years, 1),
                        it.roiPercent1Year,
                        it.profitFiat1Year
                    ),
                    formatter.buildPerformanceItem(
                        formatter.getQuantityText(R.plurals.years, 3),
                        it.roiPercent3Years,
                        it.profitFiat3Years
                    )
                )
            }
            collector.emit(mapped)
        }
    }
}
