package app.brileria.ui

import app.util4.BrowserLauncher
import kotlinx.coroutines.delay

/**
 * Time allowed for the screen to close before the browser opens.
 */
private const val DELAY_TO_DISMISS_IN_MILLIS = 300L

internal class ConfirmClickHandler(
    private val viewModel: DisclaimerViewModel
) {
    suspend operator fun invoke() {
        // Navigation comes first so the screen is leaving before the browser is launched.
        viewModel.navigateBack()
        delay(DELAY_TO_DISMISS_IN_MILLIS)
        BrowserLauncher.openUrl(viewModel.application, viewModel.args.url)
        // The BuyConfirmed event (fiat value, provider, token) is not tracked: AnalyticsEvent has no
        // such event in this tree.
    }
}
