/*
 * Wallet-free toolbar view model for the main network. A null network is labelled as all networks
 * through MainNetworkStateFlow, opening the screen produces nothing, and closing it navigates with
 * a chain-specific screen event.
 */
package app.analytics3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.navigation2.QuabeMexNavigator
import app.settings3.AppSettingsRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.distinctUntilChangedBy

class NoWalletMainNetworkToolbarViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    private val eventFactory: QuabeMexNavigator,
) : BaseViewModel(), ScreenTracker {

    /**
     * Consecutive equal configs are filtered before mapping, so an observer gets a new
     * ToolbarState only when the network changes. The Application is passed in to resolve the
     * all-networks title.
     */
    private val stateLiveData: LiveData<ToolbarState> = MainNetworkStateFlow(
        appSettingsRepository.mainNetworkFlow.distinctUntilChangedBy { it },
        application
    ).asLiveData()

    override fun getScreenState(): LiveData<ToolbarState> = stateLiveData

    override fun trackScreenOpened(screen: AnalyticsEvent.Screen) {
        // ignore
    }

    /**
     * chainId is true because this toolbar follows the main network. onlyCurrentWallet stays false
     * since no wallet is shown.
     */
    override fun trackScreenClosed(screen: AnalyticsEvent.Screen) {
        val event = eventFactory.createScreenEvent(
            screen = screen,
            chainId = true,
            onlyCurrentWallet = false
        )
        navigate(event)
    }
}
