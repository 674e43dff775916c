package app.brileria.ui

import app.network.NetworkConfig
import app.util4.BrowserLauncher
import app.util4.CoroutineScopes
import io.lanrerex.android.analytics.AnalyticsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Time allowed for the screen to close before the browser opens.
 */
private const val DELAY_TO_DISMISS_IN_MILLIS = 300L

internal class OnConfirmClickedCoroutine(
    private val viewModel: DisclaimerViewModel
) {
    suspend operator fun invoke() {
        // Navigation comes first so the screen is leaving before the browser is launched.
        viewModel.navigateBack()
        delay(DELAY_TO_DISMISS_IN_MILLIS)
        BrowserLauncher.openUrl(viewModel.application, viewModel.args.url)
        // Tracking runs in the app-wide scope, so it can outlive this view model. Its
        // network-bound calls also never delay opening the URL.
        CoroutineScopes.appScope.launch {
            viewModel.analytics.track(
                AnalyticsEvent.BuyConfirmed(
                    chainId = viewModel.args.chainId,
                    providerName = viewModel.args.providerName,
                    amountBuy = viewModel.calculateFiatAmount(viewModel.args),
                    buySymbol = viewModel.args.currencyCode,
                    token = viewModel.args.tokenName,
                    token_chain = NetworkConfig.byId(viewModel.args.chainId).name,
                    token_price_with_fee = viewModel.buyFiatRepository.getDefaultToken(),
                    token_amount_with_fee = viewModel.args.tokenAmount.toBigDecimal()
                )
            )
        }
    }
}
