/*
 * Turns a network, wallet address and chart period into a chart interval, then starts two view
 * model jobs that fetch value dots and the overview for that interval.
 */
package app.analytics2

import crypto.signature.ChartPeriod
import io.lanrerex.android.data.entities.ChartInterval

internal class ChartPollingLauncher(
    private val viewModel: PollingViewModel,
) {

    suspend fun launch(payload: Triple<Int?, String?, ChartPeriod?>) {
        // The network may be null and is still passed to both fetches; only the address and period
        // must be present.
        val network = payload.first
        // Without a wallet or a period there is nothing to fetch.
        val address = payload.second ?: return
        val period = payload.third ?: return
        // DAY maps to HOUR_24 and YEAR to DAY_365; as an expression with no else, this must cover
        // every ChartPeriod, so a new period fails compilation until mapped here.
        val chartInterval = when (period) {
            ChartPeriod.DAY -> ChartInterval.HOUR_24
            ChartPeriod.YEAR -> ChartInterval.DAY_365
        }

        viewModel.launchJob {
            with(viewModel) {
                portfolioOverviewRepository.fetchValueDots(
                    address,
                    network,
                    chartInterval,
                )
            }
        }
        viewModel.launchJob {
            with(viewModel) {
                portfolioOverviewRepository.fetchOverview(
                    address,
                    network,
                    chartInterval,
                )
            }
        }
    }

}
