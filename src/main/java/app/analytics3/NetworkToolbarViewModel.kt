/*
 * Shared toolbar view model that joins the selected network with the current wallet address into
 * one ToolbarState LiveData. Subclasses choose between the nullable all-networks flow and the
 * main-network flow through showAllNetworks, and that same flag decides the chainId argument of
 * the screen event.
 */
package app.analytics3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.navigation2.QuabeMexNavigator
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

abstract class NetworkToolbarViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    walletRepository: WalletsRepository,
    private val eventFactory: QuabeMexNavigator,
    val showAllNetworks: Boolean
) : BaseViewModel(), ScreenTracker {

    /**
     * With showAllNetworks the state may be null (all networks); otherwise the main network flow
     * is used.
     */
    private val networkState: StateFlow<NetworkConfig?> = if (showAllNetworks) {
        appSettingsRepository.networkFlow
    } else {
        appSettingsRepository.mainNetworkFlow
    }

    /**
     * Emits again whenever either the network or the address changes. distinctUntilChangedBy drops
     * consecutive equal network configs before combining.
     */
    private val stateLiveData: LiveData<ToolbarState> =
        combine(
            networkState.distinctUntilChangedBy { it },
            appSettingsRepository.currentWalletAddressFlow
        ) { networkConfig, address ->
            // cached wallet first, otherwise load it
            val wallet = if (!address.isNullOrEmpty()) {
                // For a null or empty address the wallet is null, so cover is null.
                walletRepository.getWallet(address) ?: walletRepository.getWalletOrNullAsync(address)
            } else null
            // shortAddress keeps the last four characters, so "0x12ab34cd" becomes "34cd". An
            // empty address gives "" instead of null.
            ToolbarState(
                networkName = networkConfig?.name ?: application.getString(R.string.title_all_networks),
                networkIconRes = networkConfig?.iconRes ?: R.drawable.ic_all_networks_40,
                shortAddress = if (address != null) address.takeLast(4) else null,
                cover = wallet?.cover
            )
        }.asLiveData()

    override fun getScreenState(): LiveData<ToolbarState> = stateLiveData

    override fun trackScreenOpened(screen: AnalyticsEvent.Screen) {
        val event = eventFactory.createVisibilityEvent(
            onlyEvm = false,
            screen = screen
        )
        navigate(event)
    }

    override fun trackScreenClosed(screen: AnalyticsEvent.Screen) {
        // A toolbar bound to the main network asks for a chain-specific event (chainId true); an
        // all-networks toolbar passes false.
        val event = eventFactory.createScreenEvent(
            screen = screen,
            chainId = !showAllNetworks,
            onlyCurrentWallet = false
        )
        navigate(event)
    }
}
