/*
 * Forwards an open-intent navigation event to the helper after marking the intent with a web3
 * extra.
 */
package deeplink

import android.content.Intent
import app.util4.NavigationEvent
import app.util4.UiMarker

class Web3IntentCollector(
    private val navigationHelper: NavigationHelper,
) {
    suspend fun collect(event: UiMarker) {
        // The cast throws ClassCastException for any other UiMarker.
        val intent = (event as NavigationEvent.OpenIntent).intent
        intent.putExtra("web3_intent_flag", true)
        navigationHelper.handleIntent(intent)
    }
}
