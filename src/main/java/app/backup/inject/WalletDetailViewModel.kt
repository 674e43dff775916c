package app.backup.inject

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.settings3.TimingsRepository
import app.util4.KronosHolder
import app.wallet.ui.ActionToSeedPhraseFragment
import app.wallet.ui.WalletNavDirectionsFactory
import app.wallet.usecase.WalletSumBalanceUseCase
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.presentation.base.NavDirectionsImpl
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
    val wallet = walletsRepository.getWalletFlowByAddress(address)
        .filterNotNull()
        .asLiveData()

    val positions = walletSumBalanceUseCase.observeSumBalance(address).asLiveData()

    val resources: Resources get() = application.resources

    /** The card's address tap: the address is copied, [message] told. */
    fun copyToClipboard(text: String, message: String, anchorId: Int) = showSnackbar(text, message, null)

    /**
     * Remind me later: the reminder comes back a day after now; with "don't ask again" ticked it
     * does not come back for this wallet.
     */
    fun onRemindLater(notShowAgain: Boolean) {
        timingsRepository.saveSeedReminderTime(if (notShowAgain) Long.MAX_VALUE else KronosHolder.kronosClock.getCurrentNtpTimeMs() ?: KronosHolder.kronosClock.getCurrentTimeMs(), address)
        navigateBack()
    }

    /** Back up now: the wallet's recovery phrase, behind the passcode. */
    fun onBackupNow() {
        timingsRepository.saveSeedReminderTime(KronosHolder.kronosClock.getCurrentNtpTimeMs() ?: KronosHolder.kronosClock.getCurrentTimeMs(), address)
        navigate(ActionToSeedPhraseFragment(address).let { WalletNavDirectionsFactory.createNavDirections(NavDirectionsImpl(it.actionId, it.arguments)) })
    }
}
