/*
 * Backs the main wallet cards screen. It exposes the card list as LiveData, finds the card of the
 * current wallet, and handles the copy and seed-backup actions, each with an analytics event. Its
 * repositories and tracker are public vals so that extension functions such as connectWallet and
 * buildWalletMenu can reach them.
 */
package app.wallets.card

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.data.WalletCardsStore
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.settings3.PortfolioSettingsRepository
import app.transactions2.AddressBookRepository
import app.usecase.walletnotification.ChangeWalletNotificationUseCase
import app.usecase.walletnotification.ChangeWalletNotificationUseCaseImpl
import app.walletconnect.request.WalletConnectRepository
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsEvent.Screen
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class MainCardsViewModel(
    val application: Application,
    val appSettingsRepository: AppSettingsRepository,
    val wc2Repository: WalletConnectRepository,
    val appearanceSettingsRepository: AppearanceSettingsRepository,
    val portfolioSettingsRepository: PortfolioSettingsRepository,
    val walletsRepository: WalletsRepository,
    val addressBookRepository: AddressBookRepository,
    notificationSettingsRepository: ChangeWalletNotificationUseCaseImpl,
    activeWalletsRepository: WalletCardsStore,
    val analytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Exposes the implementation argument under the interface type. The menu builder casts it back
     * to the implementation, and that cast always holds because the constructor only accepts the
     * implementation.
     */
    val notificationSettingsRepository: ChangeWalletNotificationUseCase = notificationSettingsRepository

    /**
     * Re-emits the card list whenever the current address or the card state changes. The address
     * value is dropped, but its changes still trigger an emission. Nothing is emitted until both
     * flows have produced a first value.
     */
    val walletCards = combine(
        appSettingsRepository.currentWalletAddressFlow,
        activeWalletsRepository.getCardsState()
    ) { _, cards -> cards }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    /**
     * Returns 0 while no list is loaded or when no card matches the current address. For example,
     * cards [A, B, C] with current address B give 1.
     */
    fun indexOfActiveWallet(): Int {
        val index = walletCards.value
            ?.indexOfFirst { appSettingsRepository.currentWalletAddress == it.walletData.walletAddress }
            ?: return 0
        return if (index < 0) 0 else index
    }

    /**
     * Shows the copied-text snackbar anchored to the bottom navigation view, passing the address
     * along, then tracks the copy.
     */
    fun copyWalletAddress(address: String) {
        showSnackbar(
            address,
            application.getString(R.string.wallet_address_copied_text),
            R.id.bottomNavigationView
        )
        analytics.track(AnalyticsEvent.AddressCopied)
    }

    /**
     * fromWalletActions only picks the screen reported to analytics. The destination must read the
     * address under the same "address" bundle key.
     */
    fun openSeedBackup(address: String, fromWalletActions: Boolean) {
        val screen = if (fromWalletActions) Screen.WalletActions else Screen.Main
        analytics.track(AnalyticsEvent.SeedBackupOpened(screen))
        val bundle = Bundle()
        bundle.putString("address", address)
        navigate(NavDirectionsImpl(R.id.toMainSeedBackup, bundle))
    }
}
