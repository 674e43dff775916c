/*
 * Wallet-free toolbar view model that shows the current network from networkFlow. Opening the
 * screen is deliberately ignored. Closing it sends a screen event that is neither chain-specific
 * nor limited to the current wallet.
 */
package app.analytics3

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.navigation2.QuabeMexNavigator
import app.settings3.AppSettingsRepository
import io.lanrerex.android.analytics.AnalyticsEvent

class NoWalletFlowNetworkToolbarViewModel(
    appSettingsRepository: AppSettingsRepository,
    private val eventFactory: QuabeMexNavigator
) : BaseViewModel(), ScreenTracker {

    /**
     * NetworkToolbarStateFlow is given networkFlow directly, without a distinct filter, and
     * asLiveData starts collecting it only while the LiveData has active observers.
     */
    private val stateLiveData: LiveData<ToolbarState> =
        NetworkToolbarStateFlow(appSettingsRepository.networkFlow).asLiveData()

    override fun getScreenState(): LiveData<ToolbarState> = stateLiveData

    override fun trackScreenOpened(screen: AnalyticsEvent.Screen) {
        // ignore
    }

    /**
     * Both flags are false, matching a toolbar that is not tied to one chain or one wallet.
     */
    override fun trackScreenClosed(screen: AnalyticsEvent.Screen) {
        val event = eventFactory.createScreenEvent(
            screen = screen,
            chainId = false,
            onlyCurrentWallet = false
        )
        navigate(event)
    }
}
