/*
 * Saves a chosen network into settings as network, not mainNetwork, then records a NetworkSelected
 * analytics event with its chainId, its name and the screen it was picked on.
 */
package app.analytics

import app.analytics.api.NavigationRouter
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker

class NetworkSelectionTracker constructor(
  private val appSettingsRepository: AppSettingsRepository,
  private val analytics: AnalyticsTracker
) : NavigationRouter {
  override fun trackNetworkSelected(
    network: NetworkConfig,
    screen: AnalyticsEvent.Screen
  ) {
    appSettingsRepository.network = network
    val event = AnalyticsEvent.NetworkSelected(
      chainId = network.chainId,
      screen = screen,
      network = network.name
    )
    analytics.track(event)
  }
}
