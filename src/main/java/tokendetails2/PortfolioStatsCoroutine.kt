/*
 * Fills the chart state's extra and performance rows according to the view model's arguments, then
 * asks it to rebuild its items.
 */
package tokendetails2

import androidx.datastore.preferences.protobuf.f1_2
import io.lanrerex.android.R
import portfoliostats.PeriodOption
import portfoliostats.StatLabel

fun loadPortfolioStats(viewModel: TokenDetailsViewModel) {
    // Without portfolio, both row sets are null; otherwise three value-less labels: average price,
    // all-time inflow and all-time outflow.
    val extras = if (!viewModel.arguments.isPortfolioAvailable) {
        null
    } else {
        f1_2.d(
            StatLabel(
                title = viewModel.portfolioSource.application.getString(R.string.text_token_details_average_price),
                value = null,
            ),
            StatLabel(
                title = viewModel.portfolioSource.application.getString(R.string.title_portfolio_all_time_stats_inflow),
                value = null,
            ),
            StatLabel(
                title = viewModel.portfolioSource.application.getString(R.string.title_portfolio_all_time_stats_outflow),
                value = null,
            )
        )
    }
    val options = if (!viewModel.arguments.isPortfolioAvailable) {
        null
    } else {
        // Five period options (24 hours, 1 week, 1 month, 1 year, 3 years), each text coming from
        // a plural resource whose form is picked by the count.
        f1_2.d(
            PeriodOption(text = viewModel.portfolioRepository.getQuantityText(R.plurals.hours, 24), null, null, null),
            PeriodOption(text = viewModel.portfolioRepository.getQuantityText(R.plurals.weeks, 1), null, null, null),
            PeriodOption(text = viewModel.portfolioRepository.getQuantityText(R.plurals.months, 1), null, null, null),
            PeriodOption(text = viewModel.portfolioRepository.getQuantityText(R.plurals.years, 1), null, null, null),
            PeriodOption(text = viewModel.portfolioRepository.getQuantityText(R.plurals.years, 3), null, null, null)
        )
    }
    viewModel.chartState.apply {
        extraRows = extras
        performanceRows = options
        // Both rows are assigned first, so a rebuild that reads them sees the values just
        // computed.
        rebuildItems()
    }
}
