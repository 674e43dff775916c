/*
 * View model that exposes the current wallet flow as LiveData, with
 * CoroutineScopes.exceptionHandler given to asLiveData.
 */
package app.swap2

import android.app.Application
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import currentwallet.GetCurrentWalletUseCase
import app.settings3.AppSettingsRepository
import app.util4.CoroutineScopes

class SwapViewModel(
    val application: Application,
    val appSettingsRepository: AppSettingsRepository,
    feeRepository: GetCurrentWalletUseCase,
) : BaseViewModel() {

    val uiState = feeRepository.observeCurrentWallet()
        .asLiveData(CoroutineScopes.exceptionHandler)

    /**
     * Answering this check also calls navigateBack as a side effect, then always reports true.
     */
    override fun hasNetworkState(): Boolean {
        navigateBack()
        return true
    }
}
