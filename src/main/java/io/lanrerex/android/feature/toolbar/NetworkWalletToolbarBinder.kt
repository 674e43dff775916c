package io.lanrerex.android.feature.toolbar

import androidx.lifecycle.LifecycleOwner
import app.analytics3.NetworkToolbarViewModel
import io.lanrerex.android.analytics.AnalyticsEvent

/**
 * Shows the view model's network and wallet on [toolbar] while [lifecycleOwner] lives: the wallet
 * part opens the wallet picker, the network part the network picker, both for [screen].
 */
fun bindNetworkWalletToolbar(
    lifecycleOwner: LifecycleOwner,
    screen: AnalyticsEvent.Screen,
    toolbar: NetworkWalletToolbar,
    viewModel: NetworkToolbarViewModel,
) {
    viewModel.getScreenState().observe(lifecycleOwner, toolbar::setState)
    // trackScreenOpened navigates to the wallet picker, trackScreenClosed to the network picker.
    toolbar.setWalletClickListener { viewModel.trackScreenOpened(screen) }
    toolbar.setNetworkClickListener { viewModel.trackScreenClosed(screen) }
}
