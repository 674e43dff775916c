/*
 * Adapts the shared confirm screen to requests that come from the in-app browser. Outcomes are
 * sent back under the "commonConfirmResult" key, which Web3BrowserViewModel reads in order to
 * answer the page. The base CommonConfirmViewModel receives every dependency and calls the
 * overridden hooks; this class adds only the result bundles and the analytics events. Each hook
 * that ends the screen sends its result first, then tracks and navigates back, while
 * onThreatDetected only tracks.
 */
package app.web3.browser

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.blockchain.impl.GetSignedMessageUseCaseImpl
import app.confirm.CommonConfirmViewModel
import app.gas3.SelectedGasPriceUseCaseImpl
import app.telvidor.DomainScamCheckUseCase
import app.telvidor.SimulateTransactionUseCaseImpl
import app.telvidor.TelviDorReportUseCaseImpl
import app.settings3.AppSettingsRepository
import app.signing2.SendSignTxUseCaseImpl
import app.transaction.NonceResolver
import wallets.WalletsRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker

class Web3ConfirmViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    walletsRepository: WalletsRepository,
    sendSignTxUseCase: SendSignTxUseCaseImpl,
    signedMessageUseCase: GetSignedMessageUseCaseImpl,
    selectedGasPriceUseCase: SelectedGasPriceUseCaseImpl,
    appSettingsRepository: AppSettingsRepository,
    nonceResolver: NonceResolver,
    telviDorReportUseCase: TelviDorReportUseCaseImpl,
    domainScamCheckUseCase: DomainScamCheckUseCase,
    simulateTransactionUseCase: SimulateTransactionUseCaseImpl,
    application: Application,
    private val analytics: AnalyticsTracker,
) : CommonConfirmViewModel(
        savedStateHandle = savedStateHandle,
        appContext = application,
        appSettingsRepository = appSettingsRepository,
        nonceResolver = nonceResolver,
        walletsRepository = walletsRepository,
        sendSignTxUseCase = sendSignTxUseCase,
        signRepository = signedMessageUseCase,
        updateGasPriceUseCase = selectedGasPriceUseCase,
        securityScanner = telviDorReportUseCase,
        scanRepository = domainScamCheckUseCase,
        simulateTransactionUseCase = simulateTransactionUseCase,
) {
    /**
     * Gives this confirm flow an unlock code key of its own, in place of the base class's abstract
     * key.
     */
    override val unlockCodeKey: String = "web3_unlock_code"

    override fun confirm() {
        sendResult(
            "commonConfirmResult",
            bundleOf(
                "rejected" to true,
                "requestId" to txRequestId,
            ),
        )

        // Records a ConfirmEvent built from the base class's dapp, chain and security report data,
        // with an empty transaction type when there is no report, and then closes the screen.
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

    /**
     * Only records the threat: the screen stays open and no result is sent.
     */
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

    /**
     * Sends the result string without showDialog, so the browser passes it on to the page but
     * opens no dialog; the analytics event gets no hash.
     */
    override fun onDalraNo(requestId: Long, result: String, isContractInteraction: Boolean) {
        sendResult(
            "commonConfirmResult",
            bundleOf(
                "requestId" to requestId,
                "resultString" to result,
            ),
        )
        sendResultAnalytics(null, isContractInteraction)
        navigateBack()
    }

    /**
     * Adds showDialog, so the browser also opens the transaction dialog for txHash on its active
     * chain.
     */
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

    /**
     * Shared by both success hooks; a null hash or wallet address is tracked as an empty string.
     */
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

}
