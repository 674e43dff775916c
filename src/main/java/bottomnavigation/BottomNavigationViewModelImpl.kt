/*
 * Drives the bottom bar. It merges the selected tab, the pending action store and the current
 * wallet into a MenuState stream exposed as LiveData. Clicks and SelectTab events from the bus
 * both end in onTabSelected, which skips repeats, picks a destination for each item id, logs
 * history clicks and then navigates.
 */
package bottomnavigation

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.PendingActionStore
import bottomnav.MenuState
import app.util4.FlowBus
import app.util4.NavigationEvent
import currentwallet.GetCurrentWalletUseCase
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import io.lanrerex.android.presentation.base.bottomnavigation.BottomNavigationViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.navigation3.ToBottomQuickActions
import app.settings3.AppSettingsRepository
import wallets.WalletsRepository

class BottomNavigationViewModelImpl(
    settingsBadgesRepository: PendingActionStore,
    appSettingsRepository: AppSettingsRepository,
    walletsRepository: WalletsRepository,
    getCurrentWalletUseCase: GetCurrentWalletUseCase,
    private val analytics: AnalyticsTracker
) : BottomNavigationViewModel() {

    companion object {
        /**
         * This is read each time a MenuState is built and is not observed. A change only shows up
         * after one of the combined flows emits again.
         */
        @JvmField
        var showBadges = false

        /**
         * Bus events whose index is not in this set are dropped before reaching onTabSelected,
         * which throws on unknown ids.
         */
        private val tabItemIds = setOf(
            R.id.bottom_nav_item_wallets,
            R.id.bottom_nav_item_history,
            R.id.bottom_nav_item_actions,
            R.id.bottom_nav_item_web3,
            R.id.bottom_nav_item_settings,
        )
    }

    /**
     * The pending action flow only acts as a trigger: its value is unused, but each emission
     * rebuilds the state with the current showBadges. Web3 and actions are enabled exactly when
     * the wallet is not restricted.
     */
    val menuState = combine(
        selectedTab,
        settingsBadgesRepository.getPendingActionFlow(),
        getCurrentWalletUseCase.observeCurrentWallet()
    ) { selected, _, wallet ->
        MenuState(
            selected,
            showBadges,
            !wallet.isRestricted,
            !wallet.isRestricted
        )
    }
        .onStart {
            // This runs before combine emits anything. A missing address is looked up as an empty
            // string, and a missing wallet counts as unrestricted, so both tabs start enabled.
            val wallet = walletsRepository.getWallet(appSettingsRepository.currentWalletAddress ?: "")

            emit(
                MenuState(
                    selectedTab = 0,
                    showSettingsBadge = showBadges,
                    isWeb3Active = wallet?.isRestricted != true,
                    isActionsActive = wallet?.isRestricted != true
                )
            )
        }
        .asLiveData()

    init {
        // The cast holds because SelectTabEventFlow only passes SelectTab events; collection stops with
        // the view model scope.
        SelectTabEventFlow(FlowBus.eventFlow)
            // The main view model also announces the screen or graph it switched to; only the bar's
            // own item ids select a tab here.
            .filter { event -> (event as NavigationEvent.SelectTab).index in tabItemIds }
            .onEach { event -> onTabSelected((event as NavigationEvent.SelectTab).index) }
            .launchIn(viewModelScope)
    }

    override fun getNavigationLiveData() = menuState

    override fun onItemClick(itemId: Int) = onTabSelected(itemId)

    fun onTabSelected(id: Int) {
        val oldTab = selectedTab.value
        // Reselecting the current tab neither navigates nor logs analytics.
        if (id == oldTab) return

        val direction = when (id) {
            R.id.bottom_nav_item_wallets -> NavDirectionsImpl(R.id.wallet_main_nav_graph)
            R.id.bottom_nav_item_history -> NavDirectionsImpl(R.id.history_nav_graph)
            // selectedTab still holds the tab being left here, and quick actions receive it.
            R.id.bottom_nav_item_actions -> ToBottomQuickActions(selectedTab.value)
            R.id.bottom_nav_item_web3 -> NavDirectionsImpl(R.id.web3_nav_graph)
            R.id.bottom_nav_item_settings -> NavDirectionsImpl(R.id.profile_graph)
            else -> throw IllegalArgumentException("Unknown tab id $id")
        }
        // Only valid ids reach this point, because unknown ids have already thrown.
        if (id == R.id.bottom_nav_item_history) {
            analytics.track(AnalyticsEvent.HistoryTabClick)
        }
        navigate(direction)
    }
}
