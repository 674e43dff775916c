/*
 * Saves the network chosen as a page filter into settings as mainNetwork, then reports it to
 * analytics. A null network means no filter and is reported with a null chainId and the label "All
 * Networks".
 */
package app.analytics

import app.analytics.api.NetworkFilterRouter
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker

class NetworkFilterTracker constructor(
  private val appSettingsRepository: AppSettingsRepository,
  private val analytics: AnalyticsTracker
) : NetworkFilterRouter {
  override fun setPageFilteredNetwork(network: NetworkConfig?, screen: AnalyticsEvent.Screen) {
    appSettingsRepository.mainNetwork = network
    val event = when (network) {
      null -> AnalyticsEvent.NetworkFiltered(screen = screen, chainId = null, network = "All Networks")
      else -> AnalyticsEvent.NetworkFiltered(screen = screen, chainId = network.chainId, network = network.name)
    }
    analytics.track(event)
  }
}
