package cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.settings3.AppSettingsRepository
import io.lanrerex.android.data.wallets.api.model.WalletData
import wallets.WalletsRepository

/**
 * The wallets shown as cards on the home screen and which of them is active.
 */
class CardsViewModel(
    walletsRepository: WalletsRepository,
    private val appSettingsRepository: AppSettingsRepository,
) : BaseViewModel() {

    val wallets: LiveData<List<WalletData>> = walletsRepository.getWalletListFlow().asLiveData()

    val activeAddress: LiveData<String?> = appSettingsRepository.currentWalletAddressFlow.asLiveData()

    /** Makes the wallet of the selected card the app's current wallet. */
    fun selectWallet(address: String) {
        appSettingsRepository.currentWalletAddress = address
    }
}
