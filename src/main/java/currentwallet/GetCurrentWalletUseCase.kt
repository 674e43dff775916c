package currentwallet

import app.settings3.AppSettingsRepository
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import wallets.WalletsRepository

/**
 * Gives the wallet currently selected in the app settings (the bottom navigation reads it to
 * enable the browser and actions tabs).
 */
class GetCurrentWalletUseCase(
    private val appSettingsRepository: AppSettingsRepository,
    private val walletsRepository: WalletsRepository,
) {
    /**
     * Emits the selected wallet and each change of it or of the selection; nothing while no wallet
     * is selected.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeCurrentWallet(): Flow<WalletData> =
        appSettingsRepository.currentWalletAddressFlow
            .filterNotNull()
            .flatMapLatest { walletsRepository.getWalletFlowByAddress(it) }
            .filterNotNull()
}
