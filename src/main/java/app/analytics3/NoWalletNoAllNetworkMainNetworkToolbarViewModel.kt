/*
 * Wallet-free toolbar view model for the main network that never shows "all networks": a null
 * network displays Ethereum.
 */
package app.analytics3

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.navigation2.QuabeMexNavigator
import app.settings3.AppSettingsRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.distinctUntilChangedBy

class NoWalletNoAllNetworkMainNetworkToolbarViewModel(
    appSettingsRepository: AppSettingsRepository,
    private val eventFactory: QuabeMexNavigator
) : BaseViewModel(), ScreenTracker {

    /**
     * Equal consecutive configs are filtered before mapping. A null config falls back to
     * EthereumNetwork.instance.
     */
    private val stateLiveData: LiveData<ToolbarState> = NoAllNetworkStateFlow(
        appSettingsRepository.mainNetworkFlow.distinctUntilChangedBy { it }
    ).asLiveData()

    override fun getScreenState(): LiveData<ToolbarState> = stateLiveData

    override fun trackScreenOpened(screen: AnalyticsEvent.Screen) {
        // ignore
    }

    /**
     * This is the only wallet-free tracker that passes onlyCurrentWallet true, together with
     * chainId true.
     */
    override fun trackScreenClosed(screen: AnalyticsEvent.Screen) {
        val event = eventFactory.createScreenEvent(
            screen = screen,
            chainId = true,
            onlyCurrentWallet = true
        )
        navigate(event)
    }
}
