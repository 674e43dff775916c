package app.notifications.txwallets

import android.annotation.SuppressLint
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.data.WalletCardsStore
import app.session2.DriveBackupRestoreUseCase
import app.settings3.NotificationsSettingsRepository
import app.usecase.walletnotification.ChangeWalletNotificationUseCase
import app.usecase.walletnotification.ChangeWalletNotificationUseCaseImpl
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i4_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

@SuppressLint("StaticFieldLeak")
class TxWalletsViewModel(
    private val notificationsSettingsRepository: NotificationsSettingsRepository,
    walletsStateRepository: WalletCardsStore,
    mapper: i4_2,
    private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
    walletsRepository: ChangeWalletNotificationUseCaseImpl
) : BaseViewModel() {

    private val walletNotificationUseCase: ChangeWalletNotificationUseCase = walletsRepository

    /**
     * Starts empty, so each wallet list is emitted unfiltered until a query is set.
     */
    private val searchQuery = MutableStateFlow("")

    var firstLoad = true

    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, this)

    /**
     * Only the first wallet list is checked; firstLoad turns false then, and later lists pass
     * straight through.
     */
    val uiState = walletsStateRepository.cardsState
        .asWalletCardsUiState(mapper)
        .onEach {
            // automatically disable all if no enabled wallets
            if (firstLoad.not()) {
                return@onEach
            }
            firstLoad = false
            // An empty first list also yields false here, so wallet notifications get switched
            // off.
            val anyEnabled = it.any { it.data.notifications.all }

            if (!anyEnabled) {
                notificationsSettingsRepository.setWalletsEnabled(false)
            }
        }
        .transformLatest { wallets ->
            emitAll(searchQuery.map { search -> search to wallets })
        }
        .let(::MappedWalletsFlow)
        .flowOn(Dispatchers.IO)
        .asLiveData()

    /**
     * Stops the restore use case before the base class cleanup runs.
     */
    override fun onCleared() {
        driveBackupRestoreUseCase.stop()

        super.onCleared()
    }

}
