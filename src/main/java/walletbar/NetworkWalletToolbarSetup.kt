package walletbar

import androidx.fragment.app.Fragment
import app.analytics3.ScreenTracker
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.feature.toolbar.NetworkWalletToolbar

/**
 * Joins the toolbar to its view model for [screen]: a network click opens the network picker, a
 * wallet click the wallet picker, and the toolbar shows the view model's state while the
 * fragment's view lives.
 */
fun NetworkWalletToolbar.setupWith(fragment: Fragment, viewModel: ScreenTracker, screen: AnalyticsEvent.Screen) {
    setNetworkClickListener { viewModel.trackScreenClosed(screen) }
    setWalletClickListener { viewModel.trackScreenOpened(screen) }
    viewModel.getScreenState().observe(fragment.viewLifecycleOwner) { setState(it) }
}
