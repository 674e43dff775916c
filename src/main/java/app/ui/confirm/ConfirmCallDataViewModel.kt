/*
 * A confirmation screen for call-data transactions, built on CommonConfirmViewModel by overriding
 * its hooks. It drops header and diff-callback items from the list, ignores threat and signing
 * events, and turns off the timer. When a transaction is broadcast, it returns the hash to the
 * caller and then navigates back.
 */
package app.ui.confirm

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.core.os.bundleOf
import app.blockchain.impl.GetSignedMessageUseCaseImpl
import app.confirm.CommonConfirmViewModel
import app.gas3.SelectedGasPriceUseCaseImpl
import app.telvidor.DomainScamCheckUseCase
import app.telvidor.TelviDorReportUseCaseImpl
import app.settings3.AppSettingsRepository
import app.signing2.SendSignTxUseCaseImpl
import app.transaction.NonceResolver
import wallets.WalletsRepository

class ConfirmCallDataViewModel(
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    nonceResolver: NonceResolver,
    savedStateHandle: SavedStateHandle,
    walletsRepository: WalletsRepository,
    sendSignTxUseCase: SendSignTxUseCaseImpl,
    signedMessageUseCase: GetSignedMessageUseCaseImpl,
    selectedGasPriceUseCase: SelectedGasPriceUseCaseImpl,
    telviDorReportUseCase: TelviDorReportUseCaseImpl,
    domainScamCheckUseCase: DomainScamCheckUseCase,
) : CommonConfirmViewModel(
    savedStateHandle,
    application,
    appSettingsRepository,
    nonceResolver,
    walletsRepository,
    sendSignTxUseCase,
    signedMessageUseCase,
    selectedGasPriceUseCase,
    telviDorReportUseCase,
    domainScamCheckUseCase,
    null,
) {
    override fun onThreatDetected() {
    }

    /**
     * Removes in place every item that ConfirmItemFilter matches, which means each
     * PeerInfoHeaderItem and SameTypeDiffCallback instance.
     */
    override fun onItemsChanged(items: ArrayList<Any>) {
        items.removeAll(ConfirmItemFilter)
    }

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
        // The result is sent before leaving the screen, under the key "txSubmitted", with the hash
        // stored as "txHash".
        sendResult("txSubmitted", bundleOf("txHash" to txHash))
        navigateBack()
    }

    /**
     * Confirming here only leaves the screen; unlike the broadcast path, it sends no result.
     */
    override fun confirm() {
        navigateBack()
    }

    override fun getRequestKey() = screenName

    override fun isTimerEnabled() = false

    private val screenName = "confirm_call_data_unlock_code"
}
