package io.lanrerex.android.feature.toolbar

import androidx.lifecycle.LifecycleOwner
import app.analytics3.ScreenTracker
import io.lanrerex.android.analytics.AnalyticsEvent

/**
 * Shows this toolbar view model's network and wallet on [toolbar] while [lifecycleOwner] lives; the
 * wallet part goes to trackScreenOpened, the network part to trackScreenClosed, both for [screen].
 */
fun ScreenTracker.setupToolbar(lifecycleOwner: LifecycleOwner, toolbar: NetworkWalletToolbar, screen: AnalyticsEvent.Screen) {
    getScreenState().observe(lifecycleOwner, toolbar::setState)
    toolbar.setWalletClickListener { trackScreenOpened(screen) }
    toolbar.setNetworkClickListener { trackScreenClosed(screen) }
}
