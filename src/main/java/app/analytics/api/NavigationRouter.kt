package app.analytics.api

import app.network.NetworkConfig
import io.lanrerex.android.analytics.AnalyticsEvent

/**
 * Selects the app's network on a screen's behalf and reports it (implemented by
 * app.analytics.NetworkSelectionTracker).
 */
interface NavigationRouter {
    fun trackNetworkSelected(network: NetworkConfig, screen: AnalyticsEvent.Screen)
}
