package app.analytics.api

import app.network.NetworkConfig
import io.lanrerex.android.analytics.AnalyticsEvent

/**
 * Filters the home's assets by one network, or by none (all networks), and reports it
 * (implemented by app.analytics.NetworkFilterTracker).
 */
interface NetworkFilterRouter {
    fun setPageFilteredNetwork(network: NetworkConfig?, screen: AnalyticsEvent.Screen)
}
