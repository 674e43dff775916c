package app.ui.confirm

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.compat.BundleUtils
import app.blockchain.impl.SignedMessageUseCaseImpl
import app.confirm.CommonConfirmViewModel
import app.di2.AccountDataSource
import app.fee.update.GetUpdatedFeeItemsUseCaseImpl
import app.gas3.SelectedGasPriceUseCaseImpl
import app.navigation2.ApprovalLauncher
import app.navigation2.TelviDorNavigator
import app.portfolio.WalletRequestApi
import app.telvidor.DomainScamCheckUseCase
import app.telvidor.TelviDorReportUseCaseImpl
import app.telvidor.SimulateTransactionUseCaseImpl
import app.settings3.AdvancedSettingsRepository
import app.settings3.AppSettingsRepository
import app.signing2.SendSignTxUseCaseImpl
import app.transaction.NonceResolver
import wallets.WalletsRepository
import confirmation.TransactionSignerImpl

/**
 * Confirm screen for call data; the caller gets a result only after broadcast, never after signing
 * alone.
 */
class ConfirmCallDataViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: AdvancedSettingsRepository,
    nonceResolver: NonceResolver,
    approvalLauncher: ApprovalLauncher,
    savedStateHandle: SavedStateHandle,
    walletsRepository: WalletsRepository,
    sendSignTxUseCase: SendSignTxUseCaseImpl,
    transactionSigner: TransactionSignerImpl,
    signedMessageUseCase: SignedMessageUseCaseImpl,
    selectedGasPriceUseCase: SelectedGasPriceUseCaseImpl,
    getUpdatedFeeItemsUseCase: GetUpdatedFeeItemsUseCaseImpl,
    accountDataSource: AccountDataSource,
    portfolioRepository: WalletRequestApi,
    telviDorNavigator: TelviDorNavigator,
    simulateTransactionUseCase: SimulateTransactionUseCaseImpl,
    telviDorReportUseCase: TelviDorReportUseCaseImpl,
    domainScamCheckUseCase: DomainScamCheckUseCase,
) : CommonConfirmViewModel(
    savedStateHandle,
    application,
    appSettingsRepository,
    advancedSettingsRepository,
    nonceResolver,
    approvalLauncher,
    walletsRepository,
    sendSignTxUseCase,
    transactionSigner,
    signedMessageUseCase,
    selectedGasPriceUseCase,
    getUpdatedFeeItemsUseCase,
    simulateTransactionUseCase,
    telviDorReportUseCase,
    domainScamCheckUseCase,
    accountDataSource,
    portfolioRepository,
    telviDorNavigator,
    null,
) {
    /**
     * Detected threats trigger no extra action on this screen.
     */
    override fun onThreatDetected() {
    }

    /**
     * Removes peer header and SameTypeDiffCallback items in place from the list passed in.
     */
    override fun onItemsChanged(items: ArrayList<Any>) {
        items.removeAll(ConfirmItemFilter)
    }

    /**
     * Signing alone reports nothing; the result waits for broadcast.
     */
    override fun onTransactionSigned(
        txId: Long,
        result: String,
        isExternalWallet: Boolean,
    ) {
        // Noop
    }

    override fun onTransactionBroadcast(
        txId: Long,
        txHash: String,
        isExternalWallet: Boolean,
    ) {
        // The result is sent before navigating back; it carries the hash under key "txHash".
        sendResult("txSubmitted", BundleUtils.bundleOf("txHash" to txHash))
        navigateBack()
    }

    /**
     * Overrides the base confirm without calling super, so confirming here only closes the screen.
     */
    override fun confirm() {
        navigateBack()
    }

    /**
     * Results from this screen are keyed by screenName.
     */
    override fun getRequestKey() = screenName

    /**
     * No countdown timer runs on this screen.
     */
    override fun isTimerEnabled() = false

    private val screenName = "confirm_call_data_unlock_code"
}
