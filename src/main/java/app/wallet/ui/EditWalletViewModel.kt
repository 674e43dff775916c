package app.wallet.ui

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.adapters.WalletCardItem
import app.base.BaseViewModel
import androidx.core.os.bundleOf
import app.data.SecuritySettings
import app.model2.WalletCover
import app.navigation3.DerivationDirection
import app.navigation3.PersonalizeFragmentAction
import app.util4.BrowserLauncher
import app.walletconnect.request.WalletConnectRepository
import app.wallet.usecase.WalletSumBalanceUseCase
import app.nav2.NavEvent
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.presentation.base.NavDirectionsImpl
import io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationFragmentParams
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import wallets.WalletsRepository
import app.drive.DriveBackupRestoreUseCase

class EditWalletViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    sumBalanceUseCase: WalletSumBalanceUseCase,
    val walletsRepository: WalletsRepository,
    private val securityRepository: SecuritySettings,
    val wc2Repository: WalletConnectRepository,
    private val analytics: AnalyticsTracker,
    private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
) : BaseViewModel() {

    var currentWallet: WalletData? = null
    var pendingName: String? = null
    private var walletName: String? = null
    private var selectedCover: WalletCover? = null

    private val args = EditWalletFragmentArgs.SavedStateArgsFactory.fromSavedStateHandle(savedStateHandle)
    val walletAddress = args.address
    private val presentingScreen = args.presentingScreen
    val walletCards = mutableListOf<Any>()
    val itemsState = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = itemsState
    /** (position, payload) of a row to rebind: the card takes 0 cover, 1 amount, 2 title. */
    val itemUpdateState = MutableLiveData<Pair<Int, Any?>>()
    val events: LiveData<Pair<Int, Any?>> = itemUpdateState

    init {
        // The rows are built on the main thread (the loader sets the list's value); the balance and
        // the wallet's updates then change the card built there.
        launchJob(Dispatchers.Main) {
            WalletScreenLoader(this@EditWalletViewModel).load()
            // No card when the wallet was not found: nothing to update.
            if (walletCards.none { it is WalletCardItem }) return@launchJob
            val balanceCollector = BalanceUpdateCollector(this@EditWalletViewModel)
            sumBalanceUseCase.observeSumBalance(walletAddress)
                .filterNotNull()
                // Failures are retried: the upstream flow is subscribed again.
                .retry { true }
                .flowOn(Dispatchers.IO)
                .onEach { balanceCollector.onBalanceChanged(it) }
                .launchIn(viewModelScope)

            // All wallets, the deleted ones too: a wallet deleted from this screen is kept as
            // deleted (saveWallet stores the current copy) and closes the screen. Each collector
            // records the matching wallet first, so the deleted watcher's close never saves an
            // older copy over the deletion.
            val walletsFlow = walletsRepository.getAllWalletListFlow()
                .onEach { currentWallet = it.find { wallet -> wallet.walletAddress == walletAddress } }
            val coverCollector = WalletCoverCollector(this@EditWalletViewModel)
            FilteredWalletFlow(walletsFlow, this@EditWalletViewModel)
                .onEach { wallet ->
                    currentWallet = wallet
                    selectedCover = wallet.cover
                    coverCollector.onWalletChanged(wallet)
                }
                .launchIn(viewModelScope)
            val deletedWatcher = DeletedWalletWatcher(this@EditWalletViewModel)
            walletsFlow.onEach { deletedWatcher.onWalletsChanged(it) }.launchIn(viewModelScope)
        }
    }

    fun <T : Application> getApplication(): T {
        @Suppress("UNCHECKED_CAST")
        return application as T
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)

        // Only a result carrying "wallet_data" under this key updates the wallet; a result without
        // it is ignored.
        if (requestKey == "edit_personalize_wallet" && result.containsKey("wallet_data")) {
            val walletData = result.getParcelable<WalletData>("wallet_data")
            if (walletData != null) {
                selectedCover = walletData.cover
                launchJob(Dispatchers.Main) {
                    val wallet = currentWallet ?: return@launchJob
                    // selectedCover was set from walletData just before launching, but the flow
                    // collector can reassign it meanwhile, hence the cover is taken from walletData here.
                    walletsRepository.updateWallet(wallet.copy(name = walletData.name, cover = walletData.cover))
                    val name = walletData.name
                    walletName = name
                    pendingName = name
                    // The wallet card is always the first item of the list
                    val walletCard = walletCards[0] as WalletCardItem
                    walletCard.title = name
                    itemUpdateState.value = Pair(0, 2)
                    itemsState.value = walletCards
                }
            }
        } else if (requestKey == "edit_wallet_scanner_request") {
            // The cast throws if "qr_result" is missing or not a String.
            val qrResult = result.get("qr_result") as String
            navigate(ToWalletConnectScreen(qrResult))
        }
    }

    /**
     * name defaults to the name last seen from the repository or the personalize result, and is
     * null until one arrives.
     */
    fun saveWallet(name: String? = walletName, applyCover: Boolean = true) {
        val wallet = currentWallet ?: return
        launchJob {
            driveBackupRestoreUseCase.awaitCompletion {
                var newWallet = wallet
                if (name != null) newWallet = newWallet.copy(name = name)
                if (applyCover) selectedCover?.let { newWallet = newWallet.copy(cover = it) }
                walletsRepository.updateWallet(newWallet)
            }
        }
    }

    fun onItemClicked(sendName: Boolean?) {
        val wallet = currentWallet ?: return
        launchJob {
            // With no pending name set, the wallet is saved with an empty name.
            if (sendName == true) walletsRepository.updateWallet(wallet.copy(name = pendingName ?: ""))

            val personalizeInfo = PersonalizeWalletInfo(
                false,
                AnalyticsEvent.Screen.NewWallet,
                address = walletAddress,
            )
            navigate(PersonalizeFragmentAction(
                requestKey = "edit_personalize_wallet",
                info = personalizeInfo
            ))
        }
    }

    /** The card's address tap: the address goes to the clipboard with [message]. */
    fun copyAddress(address: String, message: String, iconId: Int?) {
        showSnackbar(address, message, iconId)
        analytics.track(AnalyticsEvent.AddressCopied)
    }

    /**
     * A row of the loader's actions, by its id: 0 edit (name and look), 1 private key, 2 seed
     * phrase, 3 the wallet's WalletConnect sessions, 4 more accounts of the seed or device.
     */
    fun onActivityActionClick(id: Int) {
        when (id) {
            0 -> onItemClicked(false)
            1 -> navigateBehindPasscode(R.id.action_to_privateKeyFragment)
            2 -> navigateBehindPasscode(R.id.action_to_seedPhraseFragment)
            3 -> navigate(ToWcConnectionsList(walletAddress))
            4 -> navigate(DerivationDirection(DerivationFragmentParams(walletAddress, presentingScreen)))
        }
    }

    /** The key and the phrase show only after the passcode, when one is set. */
    private fun navigateBehindPasscode(actionId: Int) {
        val directions = NavDirectionsImpl(actionId, bundleOf("address" to walletAddress))
        if (securityRepository.isPinSet) {
            navigate(WalletNavDirectionsFactory.createNavDirections(directions))
        } else {
            navigate(directions)
        }
    }

    /** The not-backed-up row: the phrase backup of this wallet. */
    fun navigateToEditRecoveryPhrase() {
        analytics.track(AnalyticsEvent.SeedBackupOpened(AnalyticsEvent.Screen.WalletActions))
        navigate(NavDirectionsImpl(R.id.toMainSeedBackup, bundleOf("address" to walletAddress)))
    }

    /** The restricted wallet's "Learn more". */
    fun navigateToAddressScreening() {
        BrowserLauncher.openUrl(application, "https://help.wallet.example/en/articles/address-screening")
    }

    fun deleteWallet() {
        navigate(ActionEditWalletFragmentToConfirmDeleteDialog(walletAddress))
    }

    /**
     * The wallet was deleted (from this screen's delete): there is nothing left to edit. The screen
     * closes with what stands above it: the delete dialog may still be open, and a plain pop would
     * close only the dialog.
     */
    fun refreshItems() {
        navigationEvents.value = NavEvent.PopBackEvent(R.id.editWalletFragment, inclusive = true)
    }
}
