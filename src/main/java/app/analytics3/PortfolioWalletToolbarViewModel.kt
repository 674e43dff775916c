/*
 * Turns the selected network and the current wallet address into a ToolbarState, exposed as
 * LiveData and recomputed whenever either flow emits. A non-empty address triggers a wallet lookup
 * to get its cover: first the repository's cached wallet, then an asynchronous load. Screen open
 * and close events are built by analyticsUseCase and handed to navigate.
 */
package app.analytics3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.navigation2.QuabeMexNavigator
import app.settings3.AppSettingsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import wallets.WalletsRepository

class PortfolioWalletToolbarViewModel(
    private val application: Application,
    private val appSettingsRepository: AppSettingsRepository,
    walletRepository: WalletsRepository,
    private val analyticsUseCase: QuabeMexNavigator
) : BaseViewModel(), ScreenTracker {

    /**
     * combine waits until both flows have emitted once. A null network shows the all-networks
     * title and icon.
     */
    val stateLiveData: LiveData<ToolbarState> = combine(
        appSettingsRepository.mainNetworkFlow.distinctUntilChangedBy { it },
        appSettingsRepository.currentWalletAddressFlow
    ) { network, address ->

        // Uses the cached wallet when present, otherwise loads it
        val cover = address?.takeIf { it.isNotEmpty() }?.let { value ->
            val wallet = walletRepository.getWallet(value)
                ?: walletRepository.getWalletOrNullAsync(value)
            wallet?.cover
        }

        // An empty address gets no cover but still an empty shortAddress. takeLast(4) turns
        // "0x1234abcd" into "abcd", and shorter addresses stay whole.
        ToolbarState(
            networkName = network?.name ?: application.getString(R.string.title_all_networks),
            networkIconRes = network?.iconRes ?: R.drawable.ic_all_networks_40,
            shortAddress = address?.let { it.takeLast(4) },
            cover = cover,
        )
    }.asLiveData()

    override fun getScreenState(): LiveData<ToolbarState> = stateLiveData

    override fun trackScreenOpened(screen: AnalyticsEvent.Screen) =
        navigate(analyticsUseCase.createVisibilityEvent(true, screen))

    /**
     * Reads the address once, at call time, and sends a null value as an empty string.
     */
    override fun trackScreenClosed(screen: AnalyticsEvent.Screen) =
        navigate(analyticsUseCase.createNamedEvent(screen, appSettingsRepository.currentWalletAddressFlow.value.orEmpty()))
}
