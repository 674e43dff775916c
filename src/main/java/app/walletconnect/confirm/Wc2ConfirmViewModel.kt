/*
 * Screen model for confirming a WalletConnect request, built on the shared confirm view model. It
 * reads the session topic and an auth flag from saved state. confirm() leaves the screen and then
 * rejects the request on the app-wide scope. The auth flag picks whether the topic is sent along.
 * Sign and broadcast results are passed to collector jobs, and outcomes and detected threats are
 * reported to analytics.
 */
package app.walletconnect.confirm

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.blockchain.impl.GetSignedMessageUseCaseImpl
import app.confirm.CommonConfirmViewModel
import app.gas3.SelectedGasPriceUseCaseImpl
import app.telvidor.DomainScamCheckUseCase
import app.telvidor.TelviDorReportUseCaseImpl
import app.settings3.AppSettingsRepository
import app.signing2.SendSignTxUseCaseImpl
import app.transaction.NonceResolver
import app.util4.CoroutineScopes
import app.walletconnect.request.WalletConnectRepository
import wallets.WalletsRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Most dependencies go straight to the base class; only the repository and the tracker are kept
 * here.
 */
class Wc2ConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    walletsRepository: WalletsRepository,
    sendSignTxUseCase: SendSignTxUseCaseImpl,
    signedMessageUseCase: GetSignedMessageUseCaseImpl,
    selectedGasPriceUseCase: SelectedGasPriceUseCaseImpl,
    appSettingsRepository: AppSettingsRepository,
    nonceResolver: NonceResolver,
    telviDorReportUseCase: TelviDorReportUseCaseImpl,
    domainScamCheckUseCase: DomainScamCheckUseCase,
    application: Application,
    @JvmField val wc2Repository: WalletConnectRepository,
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
) {

    /**
     * Construction throws if the saved state has no topic, so the screen must be opened with one.
     */
    @JvmField
    val wc2Topic: String = savedStateHandle["wc2_topic"]
        ?: throw RuntimeException("Required session topic!")

    /**
     * Defaults to false when the key is absent.
     */
    @JvmField
    val isWc2Auth2: Boolean = savedStateHandle["is_wc2_auth"] ?: false
    override val unlockCodeKey = "wc2_confirm_unlock_code"

    /** Leaves the confirmation once the dApp has its answer. */
    fun finish() = navigateBack()

    /**
     * The static helper takes the view model as an argument, and reads its private tracker from
     * inside the same class.
     */
    companion object {
        // Logs the confirm outcome.
        @JvmStatic
        fun trackConfirmEvent(vm: Wc2ConfirmViewModel, isSuccess: Boolean) {
            vm.analytics.track(
                AnalyticsEvent.ConfirmEvent(
                    dappName = vm.dAppName,
                    dappUrl = vm.dAppUrl,
                    chainName = vm.chain.name,
                    transactionType = vm.securityReport?.transactionType.orEmpty(),
                    rabbitHoleEnabled = vm.rabbitHoleEnabled.value,
                    threatDetected = vm.getThreatAnalyticsEvent(),
                    providerType = vm.getAnalyticsSignType(),
                )
            )
        }
    }

    override fun confirm() {
        // The screen is left before the coroutine starts. The rejection runs on
        // CoroutineScopes.appScope rather than through launchJob.
        navigateBack()
        CoroutineScopes.appScope.launch {
            // Auth requests are rejected by id alone; other requests also pass the session topic.
            if (isWc2Auth2) {
                wc2Repository.reject(txRequestId)
            } else {
                wc2Repository.rejectWithTopic(txRequestId, wc2Topic)
            }
            // This is reported with isSuccess false, and only if the rejection call returns
            // without throwing.
            trackConfirmEvent(this@Wc2ConfirmViewModel, false)
        }
    }

    override fun getRequestKey(): String {
        return unlockCodeKey
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDalraNo(requestId: Long, result: String, isContractInteraction: Boolean) {
        // The collector object is cast to a suspend block so launchJob can run it.
        // isContractInteraction is not passed on; null and true are fixed.
        launchJob(block = OnItemSignedCollector(requestId, this, result, null, true) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onTransactionBroadcast(requestId: Long, txHash: String, isContractInteraction: Boolean) {
        // Same pattern as signing, passing the transaction hash instead of the signed result.
        launchJob(block = OnTransactionExecutedCollector(requestId, this, txHash, null, true) as suspend CoroutineScope.() -> Unit)
    }

    override fun onThreatDetected() {
        analytics.track(
            AnalyticsEvent.ThreatDetectedEvent(
                chainId = chain.chainId,
                walletTag = walletAddress,
                dappUrl = dAppUrl,
                chainName = chain.name,
            )
        )
    }
}
