package app.web3.browser

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.confirm.CommonConfirmViewModel
import app.fee.update.GetUpdatedFeeItemsUseCase
import app.gas3.SelectedGasPriceUseCase
import app.navigation2.ConfirmNavigator
import app.navigation2.TelviDorNavigator
import app.portfolio.WalletRequestApi
import app.telvidor.DomainScamCheckUseCase
import app.telvidor.TelviDorReportUseCase
import app.telvidor.SimulateTransactionUseCase
import app.settings3.AdvancedSettingsRepository
import app.settings3.AppSettingsRepository
import app.signing2.SendSignTxUseCase
import app.threats.ThreatRepository
import app.transaction.NonceResolver
import app.transactions.TransactionRepository
import wallets.WalletsRepository
import confirmation.TransactionSigner
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class Web3ConfirmViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    walletsRepository: WalletsRepository,
    sendSignTxUseCase: SendSignTxUseCase,
    transactionSigner: TransactionSigner,
    transactionRepository: TransactionRepository,
    getUpdatedFeeItemsUseCase: GetUpdatedFeeItemsUseCase,
    selectedGasPriceUseCase: SelectedGasPriceUseCase,
    appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: AdvancedSettingsRepository,
    nonceResolver: NonceResolver,
    confirmNavigator: ConfirmNavigator,
    threatRepository: ThreatRepository,
    telviDorNavigator: TelviDorNavigator,
    portfolioRepository: WalletRequestApi,
    simulateTransactionUseCase: SimulateTransactionUseCase,
    telviDorReportUseCase: TelviDorReportUseCase,
    domainScamCheckUseCase: DomainScamCheckUseCase,
    application: Application,
    private val analytics: AnalyticsTracker,
) : CommonConfirmViewModel(
        savedStateHandle = savedStateHandle,
        application = application,
        appSettingsRepository = appSettingsRepository,
        advancedSettingsRepository = advancedSettingsRepository,
        nonceResolver = nonceResolver,
        confirmNavigator = confirmNavigator,
        walletsRepository = walletsRepository,
        sendSignTxUseCase = sendSignTxUseCase,
        transactionSigner = transactionSigner,
        transactionRepository = transactionRepository,
        getUpdatedFeeItemsUseCase = getUpdatedFeeItemsUseCase,
        updateGasPriceUseCase = selectedGasPriceUseCase,
        simulateTransactionUseCase = simulateTransactionUseCase,
        telviDorReportUseCase = telviDorReportUseCase,
        domainScamCheckUseCase = domainScamCheckUseCase,
        threatRepository = threatRepository,
        portfolioRepository = portfolioRepository,
        telviDorNavigator = telviDorNavigator,
) {
    // Key under which this screen's unlock code is kept, separate from other confirm screens.
    override val unlockCodeKey: String = "web3_unlock_code"

    // This sends rejected=true to the browser, so the dapp gets the -32003 error, then the confirm
    // event is tracked and the screen closes.
    override fun confirm() {
        sendResult(
            "commonConfirmResult",
            bundleOf(
                "rejected" to true,
                "requestId" to txRequestId,
            ),
        )

        analytics.track(
            AnalyticsEvent.ConfirmEvent(
                dappName = dAppName,
                dappUrl = dAppUrl,
                chainName = chain.name,
                transactionType = securityReport?.transactionType.orEmpty(),
                rabbitHoleEnabled = rabbitHoleEnabled.value,
                threatDetected = getThreatAnalyticsEvent(),
                providerType = getAnalyticsSignType(),
            ),
        )
        navigateBack()
    }

    // Only tracks the threat event; any blocking of the confirmation is left to the base class.
    override fun onThreatDetected() {
        analytics.track(
            AnalyticsEvent.ThreatDetectedEvent(
                chainId = chain.chainId,
                walletTag = walletAddress,
                dappUrl = dAppUrl,
                chainName = chain.name,
            ),
        )
    }

    // A submission answers the dapp with the result but leaves out showDialog, so the browser
    // opens no result dialog.
    override fun onDalraNo(requestId: Long, result: String, isContractInteraction: Boolean) {
        // The result key must match the "commonConfirmResult" branch in Web3BrowserViewModel, and
        // requestId must be above zero or the browser drops it.
        sendResult(
            "commonConfirmResult",
            bundleOf(
                "requestId" to requestId,
                "resultString" to result,
            ),
        )
        // Analytics gets no hash here, so the submitted event records an empty txHash.
        sendResultAnalytics(null, isContractInteraction)
        navigateBack()
    }

    // A broadcast sets showDialog, so the browser both answers the dapp with the hash and opens
    // the transaction result screen.
    override fun onTransactionBroadcast(requestId: Long, txHash: String, isContractInteraction: Boolean) {
        sendResult(
            "commonConfirmResult",
            bundleOf(
                "requestId" to requestId,
                "resultString" to txHash,
                "showDialog" to true,
            ),
        )
        sendResultAnalytics(txHash, isContractInteraction)
        navigateBack()
    }

    // Null hash and null wallet address are sent as empty strings, so every event carries both
    // fields.
    private fun sendResultAnalytics(
        txHash: String?,
        isContractInteraction: Boolean,
    ) {
        analytics.track(
            AnalyticsEvent.ConfirmSubmittedEvent(
                dappName = dAppName,
                dappUrl = dAppUrl,
                chainId = chain.chainId,
                chainName = chain.name,
                transactionType = securityReport?.transactionType.orEmpty(),
                txHash = txHash.orEmpty(),
                fromAddress = walletAddress.orEmpty(),
                isContractInteraction = isContractInteraction,
                threatDetected = getThreatAnalyticsEvent(),
                providerType = getAnalyticsSignType(),
            ),
        )
    }

    init {
        // Only true values pass, so the collector runs each time confirming becomes enabled and is
        // never told it was disabled.
        confirmEnabled.filter { it }
            .onEach(ConfirmAnalyticsCollector(this, walletsRepository))
            .launchIn(viewModelScope)
    }
}
