package app.settings.confirmdelete

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.util4.CoroutineScopes
import wallets.WalletsRepository
import app.wallet.usecase.WalletSumBalanceUseCase
import app.wallet.usecase.TempDeleteWalletUseCase
import io.lanrerex.android.data.wallets.api.model.WalletData
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.retry

class ConfirmDeleteViewModel(
  val application: Application,
  val cachedWalletsRepository: WalletsRepository,
  val tempDeleteWalletUseCase: TempDeleteWalletUseCase,
  sumBalanceUseCase: WalletSumBalanceUseCase,
  savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
  val walletAddress: String

  /**
   * The address argument is required, so a missing key and a null value both fail fast.
   */
  init {
    if (!savedStateHandle.contains("address")) {
      throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
    }
    walletAddress = savedStateHandle.get<String>("address")
      ?: throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
  }

  private val walletDataMutable = MutableLiveData<WalletData>()
  val walletData: LiveData<WalletData> = walletDataMutable

  /**
   * The shown code never reads or sets this flag.
   */
  var isLoaded: Boolean = false

  /**
   * Only IOException causes the balance flow to resubscribe, and it retries without limit; other
   * errors end the flow.
   */
  val walletState = sumBalanceUseCase.observeSumBalance(walletAddress)
    .retry { cause ->
      cause is IOException
    }
    .filterNotNull()
    .asLiveData(Dispatchers.IO)

  /**
   * This runs after walletAddress is set, because init blocks run in declaration order.
   */
  init {
    launchJob {
      // If the repository finds no wallet, walletData stays null, and delete clicks do nothing.
      cachedWalletsRepository.getWallet(walletAddress)?.let { walletData ->
        walletDataMutable.postValue(walletData)
      }
    }
  }

  fun onCloseClicked() = navigateBack()

  /**
   * Marks the wallet deleted (it stays in the recently deleted list), then closes. The deletion
   * runs in the app's scope: the edit screen below closes with this dialog as soon as the wallet is
   * marked, and the deleter still has to pick the next current wallet.
   */
  fun onDeleteClicked() {
    launchJob(scope = CoroutineScopes.appScope) { DeleteWalletClickHandler(this@ConfirmDeleteViewModel).deleteClick() }
  }
}
