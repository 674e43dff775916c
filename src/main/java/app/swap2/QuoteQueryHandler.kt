/*
 * Starts a fresh quote request. It stores the query, cancels the previous quote job and clears old
 * results and fusion state. It then posts ButtonStateZeroAmount for a zero amount, or else
 * launches QuoteRequestUpdater with the current network config.
 */
package app.swap2

import app.swap.ButtonStateZeroAmount
import io.lanrerex.android.data.fusion.api.model.QuoteQueryData
import java.math.BigDecimal

internal class QuoteQueryHandler(val viewModel: SwapController) : (QuoteQueryData) -> Unit {
    override fun invoke(queryData: QuoteQueryData) {
        viewModel.quotesViewModel.let { viewModel ->
            viewModel.quoteQuery = queryData
            viewModel.quoteJob?.cancel()
            viewModel.quoteResults.value = null
            viewModel.fusionDisabledState = null

            // compareTo ignores scale, so an amount such as 0.00 also counts as zero; equals would
            // not treat it so.
            if (queryData.amount.compareTo(BigDecimal.ZERO) == 0) {
                viewModel.buttonState.postValue(ButtonStateZeroAmount)
            } else {
                val currentNetwork = viewModel.appSettingsRepository.getNetworkConfig()
                viewModel.quoteJob = viewModel.launchJob { QuoteRequestUpdater(currentNetwork, queryData, viewModel)() }
            }
        }

    }
}
