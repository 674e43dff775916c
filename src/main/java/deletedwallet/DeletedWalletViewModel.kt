package deletedwallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.drive.DriveBackupRestoreUseCase
import app.settings3.AppSettingsRepository
import app.wallet.usecase.DeleteWalletUseCase
import app.wallet.usecase.WalletSumBalanceUseCase
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import wallets.WalletsRepository

/**
 * A recently deleted wallet (argument "address"): brought back to the wallet list, or deleted for
 * good with its key and records.
 */
class DeletedWalletViewModel(
    private val walletsRepository: WalletsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val deleteWalletUseCase: DeleteWalletUseCase,
    private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
    sumBalanceUseCase: WalletSumBalanceUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    private val walletAddress: String = requireNotNull(savedStateHandle.get<String>("address")) {
        "Required argument \"address\" is missing and does not have an android:defaultValue"
    }

    private val walletDataMutable = MutableLiveData<WalletData>()
    val walletData: LiveData<WalletData> = walletDataMutable

    val walletBalance = sumBalanceUseCase.observeSumBalance(walletAddress).filterNotNull().asLiveData(Dispatchers.IO)

    init {
        launchJob { walletsRepository.getWallet(walletAddress)?.let { walletDataMutable.postValue(it) } }
    }

    /** Puts the wallet back among the active ones; it is selected when no wallet is. */
    suspend fun recoverWallet() {
        val wallet = walletsRepository.getWallet(walletAddress) ?: return
        walletsRepository.updateWallet(wallet.copy(isDeleted = false))
        if (appSettingsRepository.currentWalletAddress.isNullOrEmpty()) {
            appSettingsRepository.currentWalletAddress = wallet.walletAddress
        }
        driveBackupRestoreUseCase.triggerSync()
        navigateBack()
    }

    suspend fun deleteWalletPermanently() {
        deleteWalletUseCase.delete(listOf(walletAddress))
        driveBackupRestoreUseCase.triggerSync()
        navigateBack()
    }
}
