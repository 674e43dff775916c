/*
 * Handles a click on a classic quote: logs an analytics event, then navigates with directions
 * built from the network chain id and the quote id.
 */
package app.swap2

import app.quote.ClassicQuoteItem
import io.lanrerex.android.analytics.AnalyticsEvent

class QuoteTrackAction(
    private val controller: SwapController
) : () -> Unit {

    override fun invoke() {
        val model = controller.quotesViewModel
        // Nothing is logged or navigated unless a classic quote with raw data is shown.
        val item = model.quoteResults.value as? ClassicQuoteItem ?: return
        val data = item.rawQuote ?: return

        model.analytics.logEvent(AnalyticsEvent.ClassicQuoteClick)

        val live = model.toTokenSelectionLive
        val config = model.appSettingsRepository.getNetworkConfig()
        val nav = live.createDirections(
            config.chainId,
            data.quoteId
        )

        model.navigate(nav)
    }
}
