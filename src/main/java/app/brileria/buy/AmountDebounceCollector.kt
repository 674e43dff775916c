/*
 * Turns typed fiat amounts into quote requests on the buy view model and keeps its UI state in
 * step. After a 250 ms pause the newest amount replaces any running quote job, the state moves to
 * loading, and then the loaded quote is written, or the earlier state if loading fails.
 */
package app.brileria.buy

import io.lanrerex.android.presentation.ui.brileria.token.quote.BuyTokenViewModel
import io.lanrerex.android.presentation.ui.brileria.token.quote.QuoteState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import app.util4.CrashReporter

internal class AmountDebounceCollector(
    private val viewModel: BuyTokenViewModel,
) {
    @OptIn(FlowPreview::class)
    suspend fun collectAmounts() {
        // isLoading() is the country-blocked flag (GetFeatureBlockedRepositoryImpl): no buying from a blocked region.
        if (viewModel.featureBlockedRepository.isLoading()) {
            // When this check is true the amount flow is never collected, so no quote is
            // requested.
            viewModel.navigateBack()
            return
        }

        // Only the last amount after 250 ms of quiet passes: typing 1, 10 and 100 within that
        // window requests a quote for 100 alone.
        viewModel.inputAmountFlow
            .debounce(250)
            .onEach { fiatAmount ->
                viewModel.pendingJob?.cancel()
                // Cancelling first stops a slow reply for an older amount from overwriting the
                // state of a newer one.
                viewModel.pendingJob = viewModel.launchJob {
                    // This state is the current one with the new amount, and is what gets restored
                    // on failure.
                    val previousState: QuoteState = when (val currentState = viewModel.uiStateFlow.value) {
                        is QuoteState.ContentState -> currentState.copy(fiatAmount = fiatAmount)
                        is QuoteState.ErrorState -> currentState.copy(fiatAmount = fiatAmount)
                        is QuoteState.LoadingState -> currentState.copy(fiatAmount = fiatAmount)
                    }
                    // A negative amount is only stored, with no loading state and no quote.
                    if (previousState.fiatAmount < 0.0) {
                        viewModel.updateState(previousState)
                        return@launchJob
                    }

                    viewModel.uiStateFlow.value = QuoteState.LoadingState(
                        token = previousState.token,
                        fiatAmount = previousState.fiatAmount,
                        depositToAddress = previousState.depositToAddress,
                        addressIsReadOnly = previousState.isAddressReadOnly,
                        preferredProviderName = previousState.preferredProviderName
                    )
                    try {
                        // A cancelled job leaves the state as it is, while any other error is
                        // reported and the pre-loading state is put back.
                        viewModel.uiStateFlow.value = viewModel.loadQuote()
                    } catch (e: CancellationException) {
                        // Ignore
                    } catch (ex: Exception) {
                        CrashReporter.logThrowable(null, ex)
                        viewModel.updateState(previousState)
                    }
                }
            }
            .collect()
    }
}
