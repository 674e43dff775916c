package app.notifications.txwallets

import android.annotation.SuppressLint
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.data.WalletCardsStore
import app.drive.DriveBackupRestoreUseCase
import app.settings3.NotificationsSettingsRepository
import app.usecase.walletnotification.ChangeWalletNotificationUseCaseImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import listitems.WalletSwitchItem

@SuppressLint("StaticFieldLeak")
class TxWalletsViewModel(
    val notificationsSettingsRepository: NotificationsSettingsRepository,
    walletsStateRepository: WalletCardsStore,
    private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
    walletsRepository: ChangeWalletNotificationUseCaseImpl
) : BaseViewModel() {

    /** The wallet switches (setNotificationEnabled) and toggle-all (syncNotifications). */
    val notificationsRepository: ChangeWalletNotificationUseCaseImpl = walletsRepository

    /**
     * Starts empty, so each wallet list is emitted unfiltered until a query is set.
     */
    val searchQuery = MutableStateFlow("")

    /** Whether every wallet has its notifications on; set from each full (unfiltered) list. */
    var allEnabled = false

    var firstLoad = true

    private var allWallets: List<WalletSwitchItem> = emptyList()

    val errorHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, this)

    /**
     * The wallets with their switches, filtered by the search query.
     */
    val wallets = WalletCardsFlow(walletsStateRepository.cardsState)
        .onEach {
            allWallets = it
            ItemsAllDisabledCollector(this).emit(it)
        }
        .onEach {
            // automatically disable all if no enabled wallets
            if (firstLoad.not()) {
                return@onEach
            }
            firstLoad = false
            // An empty first list also yields false here, so wallet notifications get switched
            // off.
            val anyEnabled = it.any { it.data.txPushEnabled }

            if (!anyEnabled) {
                notificationsSettingsRepository.setWalletsEnabled(false)
            }
        }
        .transformLatest<List<WalletSwitchItem>, Pair<String, List<WalletSwitchItem>>> { wallets ->
            with(SearchFlatMapLatest(this@TxWalletsViewModel)) { invoke(wallets) }
        }
        .let(::MappedWalletsFlow)
        .flowOn(Dispatchers.IO)
        .asLiveData()

    /**
     * Turns every wallet's notifications off when all are on, else turns them all on.
     */
    fun toggleAll() {
        val ids = allWallets.map { it.data.walletAddress }
        launchJob(handler = errorHandler) {
            ResetNotificationsAction(this@TxWalletsViewModel, ids, !allEnabled).run()
        }
    }

    /**
     * Backs up the changed wallet settings before the base class cleanup runs.
     */
    override fun onCleared() {
        driveBackupRestoreUseCase.triggerSync()

        super.onCleared()
    }
}
