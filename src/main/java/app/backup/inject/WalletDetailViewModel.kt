package app.backup.inject

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.settings3.TimingsRepository
import app.wallet.usecase.WalletSumBalanceUseCase
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.filterNotNull
import wallets.WalletsRepository

class WalletDetailViewModel(
    private val application: Application,
    private val timingsRepository: TimingsRepository,
    private val analytics: AnalyticsTracker,
    walletsRepository: WalletsRepository,
    walletSumBalanceUseCase: WalletSumBalanceUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Construction fails when the navigation arguments carry no "address" entry.
     */
    private val address: String = savedStateHandle["address"]
        ?: throw Exception("address is null")

    /**
     * Null emissions are dropped, so observers never see a missing wallet.
     */
    val wallet = walletsRepository.observeWallet(address)
        .filterNotNull()
        .asLiveData()

    val positions = walletSumBalanceUseCase.observeSumBalance(address).asLiveData()
}
