/*
 * Builds the row list for a network selection dialog once, during construction, from its
 * navigation arguments and app settings. It works out which network is selected and whether the
 * "all networks" row exists and is selected, then maps every configured chain to a NetworkItem.
 * When a portfolio address is given, the chain rows are narrowed to chains the portfolio supports
 * that also have a balance with a name. The finished list and selection state are kept in plain
 * fields.
 */
package evbelix

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import balance.BalanceRepository
import balancedata.BalanceRepositoryImpl
import app.base.BaseViewModel
import app.network.NetworkConfig
import crypto.signature.ChartPeriod
import app.util4.SingleLiveEvent
import io.lanrerex.android.R
import app.analytics.api.NavigationRouter as NetworkSelection
import app.analytics.api.NetworkFilterRouter as NetworkFilter
import app.settings3.AppSettingsRepository
import app.settings3.PortfolioSettingsRepository
import app.analytics.NetworkFilterTracker
import app.analytics.NetworkSelectionTracker

class EvbeLixViewModel(application: Application,
                             savedStateHandle: SavedStateHandle,
                             appSettingsRepository: AppSettingsRepository,
                             networkSelectionTracker: NetworkSelectionTracker,
                             networkFilterTracker: NetworkFilterTracker,
                             portfolioSettingsRepository: PortfolioSettingsRepository,
                             balanceRepositoryImpl: BalanceRepositoryImpl) : BaseViewModel() {

  val chainProvider: NetworkSelection = networkSelectionTracker

  val chainSelector: NetworkFilter = networkFilterTracker

  val balanceRepository: BalanceRepository = balanceRepositoryImpl

  /**
   * Read from the SavedStateHandle, so the dialog must be opened with presentingScreen or
   * construction throws.
   */
  val args: EvbeLixDialogArgs = EvbeLixDialogArgs.fromSavedStateHandle(savedStateHandle)

  val _itemChanged = SingleLiveEvent<Int>()

  val selectedNetworkId: SingleLiveEvent<Int> = _itemChanged

  val selectedNetwork: NetworkConfig?

  val hasPortfolio: Boolean

  val _dismissEvent = SingleLiveEvent<Boolean>()

  val showPortfolio: SingleLiveEvent<Boolean> = _dismissEvent

  val items: ArrayList<Any>

  init {
    // Selected network
    selectedNetwork = if (args.selectedNetworkId == 0) {
      // A non-zero id is looked up directly. With id 0, main-network mode reads mainNetwork and
      // falls back to defaultNetwork only when ignoreAllNetworks is set; otherwise the current
      // network is used.
      if (args.isMainNetwork) {
        if (args.ignoreAllNetworks) {
          appSettingsRepository.mainNetwork ?: appSettingsRepository.defaultNetwork
        } else {
          appSettingsRepository.mainNetwork
        }
      } else {
        appSettingsRepository.network
      }
    } else {
      NetworkConfig.findById(args.selectedNetworkId)
    }
    // Has portfolio
    hasPortfolio = args.portfolioAddress != null
    // All networks
    val allNetworks = appSettingsRepository.isMainNetworkUnset && args.isMainNetwork &&
        (hasPortfolio || !args.ignoreAllNetworks)
    // List items
    val items = ArrayList<Any>()
    // All networks item
    if (args.isMainNetwork) {
      // Portfolio header and all networks item
      if (hasPortfolio) {
        items.add(NetworkHeader(
            title = application.getString(R.string.title_network_dialog_portfolio),
            subtitle = application.getString(R.string.text_network_dialog_portfolio_message,
                portfolioSettingsRepository.getSupportedChains().size)
        ))
      }
      // The all-networks row is shown for a portfolio even when ignoreAllNetworks is set, and its
      // chainId of 0 equals the argument value meaning no selected id.
      if (hasPortfolio || !args.ignoreAllNetworks) {
        // Example: main network unset, isMainNetwork true, no portfolio and ignoreAllNetworks
        // false make allNetworks true, so this row is selected and every chain row is unselected.
        items.add(NetworkItem(
            chainId = 0,
            iconResId = R.drawable.ic_all_networks_40,
            name = application.getString(R.string.title_all_networks),
            selected = allNetworks
        ))
      }
    }
    // Networks items
    var networks = NetworkConfig.chains.map {
      NetworkItem(
          chainId = it.chainId,
          iconResId = it.iconResId,
          name = it.name,
          selected = if (allNetworks) {
            false
          } else {
            it == selectedNetwork
          }
      )
    }
    if (hasPortfolio) {
      val portfolioNetworks = portfolioSettingsRepository.getSupportedChains()
      // Maps each non-null supported chain id to the first daily balance for the portfolio address
      // and drops chains without a balance; the !! below relies on hasPortfolio being true.
      val portfolioTokens = portfolioNetworks.minus(null).associateWith {
        balanceRepository.getBalances(
            address = listOf(args.portfolioAddress!!),
            chain = NetworkConfig.findByIdOrNull(it),
            period = ChartPeriod.DAY
        ).values.firstOrNull()
      }.filterValues { it != null }
      // Keep only portfolio networks whose balance has a non-blank name
      networks = networks.filter {
        portfolioNetworks.contains(it.chainId) && !portfolioTokens[it.chainId]?.name.isNullOrBlank()
      }
    }
    items.addAll(networks)
    this.items = items
  }

}
