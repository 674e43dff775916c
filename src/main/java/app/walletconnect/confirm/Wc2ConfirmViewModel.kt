package app.walletconnect.confirm

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chain.ChainLookup
import app.common.ext.addHttpPrefix
import app.confirm.CommonConfirmViewModel
import app.di.ConfirmFlags
import app.fee.update.GetUpdatedFeeItemsUseCaseImpl
import app.gas3.SelectedGasPriceUseCaseImpl
import app.lifecycle.launchJob
import app.navigation.ConfirmNavigator
import app.navigation2.TelviDorNavigator
import app.portfolio.WalletRequestApi
import app.telvidor.DomainScamCheckUseCase
import app.telvidor.TelviDorReportUseCaseImpl
import app.telvidor.SimulateTransactionUseCaseImpl
import app.settings.AdvancedSettingsRepository
import app.settings3.AppSettingsRepository
import app.signing2.SendSignTxUseCaseImpl
import app.threat.ThreatAnalyzer
import app.transaction.NonceResolver
import app.util4.CoroutineScopes
import app.walletconnect.request.WalletConnectRepository
import wallets.WalletsRepository
import confirmation.TransactionSignerImpl
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.presentation.ui.confirm.common.CommonConfirmArguments
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Confirm screen for a WalletConnect v2 request. It reads its topic and auth flag from the saved
 * state and answers the dApp through wc2Repository.
 */
class Wc2ConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    walletsRepository: WalletsRepository,
    appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: AdvancedSettingsRepository,
    nonceResolver: NonceResolver,
    sendSignTxUseCase: SendSignTxUseCaseImpl,
    transactionSigner: TransactionSignerImpl,
    threatAnalyzer: ThreatAnalyzer,
    selectedGasPriceUseCase: SelectedGasPriceUseCaseImpl,
    getUpdatedFeeItemsUseCase: GetUpdatedFeeItemsUseCaseImpl,
    confirmFlags: ConfirmFlags,
    telviDorNavigator: TelviDorNavigator,
    portfolioRepository: WalletRequestApi,
    simulateTransactionUseCase: SimulateTransactionUseCaseImpl,
    telviDorReportUseCase: TelviDorReportUseCaseImpl,
    domainScamCheckUseCase: DomainScamCheckUseCase,
    application: Application,
    confirmNavigator: ConfirmNavigator,
    private val wc2Repository: WalletConnectRepository,
    private val analytics: AnalyticsTracker,
) : CommonConfirmViewModel(
    savedStateHandle,
    application,
    appSettingsRepository,
    advancedSettingsRepository,
    nonceResolver,
    confirmNavigator,
    walletsRepository,
    sendSignTxUseCase,
    transactionSigner,
    threatAnalyzer,
    selectedGasPriceUseCase,
    getUpdatedFeeItemsUseCase,
    simulateTransactionUseCase,
    telviDorReportUseCase,
    domainScamCheckUseCase,
    confirmFlags,
    portfolioRepository,
    telviDorNavigator,
    chain = ChainLookup.forChainId(savedStateHandle.get<CommonConfirmArguments>("args")!!.chainId)
) {

    // A session topic is required because non-auth rejects are sent by topic. Without one the view
    // model fails while it is being built, before any screen state is set up.
    private val wc2Topic: String = savedStateHandle["wc2_topic"]
        ?: throw RuntimeException("Required session topic!")

    // The key may be absent, and an absent key counts as a normal session request (false).
    private val isWc2Auth: Boolean = savedStateHandle["is_wc2_auth"] ?: false
    private val unlockCodeKey = "wc2_confirm_unlock_code"

    // Only true values are passed on, so the collector runs on each change to enabled. It does not
    // run when confirming is turned off.
    init {
        confirmEnabled.filter { it }.onEach {
            confirmEnabledCollector(walletsRepository)
        }.launchIn(viewModelScope)
    }

    // Logs the confirm outcome. Its rabbitHole is always empty, while the reject event sends the
    // current rabbitHoleEnabled value.
    private fun trackConfirmEvent(vm: Wc2ConfirmViewModel, isSuccess: Boolean) {
        // The prefixed URL goes in dAppUrl and the raw value goes in rawDappUrl, so both forms are
        // logged.
        val dAppUrlWithScheme = vm.dAppUrl?.addHttpPrefix()
        vm.analytics.track(
            AnalyticsEvent.ConfirmEvent(
                dAppUrl = dAppUrlWithScheme,
                rawDappUrl = vm.dAppUrl,
                chainId = vm.chain.chainId,
                chainName = vm.chain.name,
                walletAddress = vm.walletAddress ?: "",
                transactionType = vm.securityReport?.transactionType ?: "",
                rabbitHole = "",
                isSuccess = isSuccess,
                threatWarnings = vm.getThreatAnalyticsEvent(),
                signType = vm.getAnalyticsSignType()
            )
        )
    }

    // Navigation back happens at once. The reject call runs on the app-wide scope so it is not
    // cancelled when this view model is cleared after leaving the screen.
    override fun executeRejectClicked() {
        navigateBack()
        CoroutineScopes.appScope.launch {
            // Auth requests are rejected by id alone. Session requests also need the topic.
            if (isWc2Auth) {
                wc2Repository.reject(txRequestId)
            } else {
                wc2Repository.rejectWithTopic(txRequestId, wc2Topic)
            }
            // The reject event is tracked only after the reject call returns. If that call throws,
            // no event is logged.
            val dAppUrlWithScheme = dAppUrl?.addHttpPrefix()
            analytics.track(
                AnalyticsEvent.RejectEvent(
                    dAppUrl = dAppUrlWithScheme,
                    rawDappUrl = dAppUrl,
                    chainId = chain.chainId,
                    chainName = chain.name,
                    walletAddress = walletAddress ?: "",
                    transactionType = securityReport?.transactionType ?: "",
                    rabbitHole = rabbitHoleEnabled.value,
                    threatWarnings = getThreatAnalyticsEvent(),
                    signType = getAnalyticsSignType()
                )
            )
        }
    }

    // The same fixed key is returned for every WalletConnect v2 confirm.
    override fun getRequestKey(): String {
        return unlockCodeKey
    }

    // The work runs through launchJob. Any cancel or error handling comes from that helper.
    override fun onDalraNo(requestId: Long, result: String, isUnlocked: Boolean) {
        launchJob {
            submitTransactionResult(requestId, result, isUnlocked)
        }
    }

    override fun onTransactionBroadcast(requestId: Long, txHash: String, isUnlocked: Boolean) {
        launchJob {
            broadcastTransactionResult(requestId, txHash, isUnlocked)
        }
    }

    override fun onThreatDetected() {
        analytics.track(
            AnalyticsEvent.ThreatDetectedEvent(
                chainId = chain.chainId,
                dAppUrl = dAppUrl,
                chainName = chain.name,
                walletAddress = walletAddress,
            )
        )
    }
}
