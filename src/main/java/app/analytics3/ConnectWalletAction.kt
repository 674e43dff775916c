/*
 * Click handler for the toolbar that hides the soft keyboard and then hands the screen to the
 * tracker's trackScreenClosed.
 */
package app.analytics3

import io.lanrerex.android.feature.toolbar.NetworkWalletToolbar
import io.lanrerex.android.analytics.AnalyticsEvent
import app.common.ext.hideKeyboard

class ConnectWalletAction(
    private val toolbar: NetworkWalletToolbar,
    private val viewModel: ScreenTracker,
    private val screen: AnalyticsEvent.Screen
) : () -> Unit {

    /**
     * The keyboard is hidden first, so it is already gone before whatever event the tracker
     * dispatches takes effect.
     */
    override fun invoke() {
        toolbar.context.hideKeyboard(null)
        viewModel.trackScreenClosed(screen)
    }
}
