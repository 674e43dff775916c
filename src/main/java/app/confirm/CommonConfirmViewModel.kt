package app.confirm

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.ext.hexToBigInteger
import app.common.ext.hexToByteArray
import app.gas.GasScope
import app.gas3.SelectedGasPriceUseCaseImpl
import app.navigation3.RawDataFullDialogAction
import app.navigation3.ToEditNonce
import app.navigation3.ConfirmSysaVikAction
import app.navigation3.ToScamReport
import app.navigation3.ToScamThreats
import io.lanrerex.android.feature.scam_protection.impl.report.TelviDorReportArguments
import io.lanrerex.android.feature.scam_protection.api.ThreatsArguments
import io.lanrerex.android.presentation.ui.confirmations.gas_selection.ConfirmSysaVikArguments
import app.network.NetworkConfig
import app.blockchain.impl.GetSignedMessageUseCaseImpl
import app.scan.result.SecurityScanResult
import app.scan.result.TelviDorReport
import app.scan.result.TokenStatus
import app.settings3.AppSettingsRepository
import app.signing2.SendSignTxUseCaseImpl
import app.swap.confirmation.ToPinAction
import app.telvidor.DomainScamCheckUseCase
import app.telvidor.SimulateTransactionUseCaseImpl
import app.telvidor.TelviDorReportUseCaseImpl
import app.transaction.NonceResolver
import domain.swap.model.SignMessageType
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.web3.api.model.EthTxItem
import io.lanrerex.android.data.web3.browser.EthTxItemWrapper
import io.lanrerex.android.design.LoadingPrimaryButton
import io.lanrerex.android.domain.model.EthSignItem
import io.lanrerex.android.feature.raw_data_full.api.RawDataFullDialogParams
import io.lanrerex.android.presentation.ui.confirm.common.CommonConfirmArguments
import io.lanrerex.android.presentation.ui.confirm.nonce.EditNonceArguments
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wallets.WalletsRepository
import web3.TxAction
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

/**
 * Base for confirm screens that sign a message (EthSignItem) or send a transaction
 * (EthTxItemWrapper). It holds the countdown, the scam-check header, the call data, fee and nonce
 * rows and the confirm button state; subclasses supply the request key and the result callbacks.
 */
abstract class CommonConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    val appContext: Application,
    val appSettingsRepository: AppSettingsRepository,
    val nonceResolver: NonceResolver,
    val walletsRepository: WalletsRepository,
    val sendSignTxUseCase: SendSignTxUseCaseImpl,
    val signRepository: GetSignedMessageUseCaseImpl,
    val updateGasPriceUseCase: SelectedGasPriceUseCaseImpl,
    val securityScanner: TelviDorReportUseCaseImpl,
    val scanRepository: DomainScamCheckUseCase,
    chain: NetworkConfig? = null,
    /** The server's simulation of a dApp's transaction; screens without one check only the site. */
    val simulateTransactionUseCase: SimulateTransactionUseCaseImpl? = null,
) : BaseViewModel() {

    private companion object {
        const val TIMER_SECONDS = 60
    }

    // region Common fields
    val arguments = savedStateHandle.get<CommonConfirmArguments>("args")
        ?: throw IllegalArgumentException("args are required")

    var txItem: Any? = arguments.txItem

    /**
     * Falls back in order: the explicit argument, then the wrapped tx, then the bare tx, then the
     * sign item id. Construction throws if none of them gives an id.
     */
    val txRequestId: Long =
        arguments.txRequestId ?: (txItem as? EthTxItemWrapper)?.txItem?.transactionRequestId
        ?: (txItem as? EthTxItem)?.transactionRequestId
        ?: (txItem as? EthSignItem)?.id
        ?: throw RuntimeException("Tx request id is required")

    val dAppUrl = arguments.fullUrl
    val dAppName = arguments.title ?: arguments.peerDescription.orEmpty()
    val chain: NetworkConfig = chain ?: NetworkConfig.ChainLookup[arguments.chainId]

    // Title of the nonce row, used to find that row in the list
    val nonceLabel: String = appContext.getString(R.string.nonce)

    var timeIsOver: Boolean = false
    var isProcessing: Boolean = false

    var securityReport: SecurityReport? = null
    var previousThreatResult: SecurityScanResult? = null
    var latestThreatResult: SecurityScanResult? = null
    var walletAddress: String? = null

    var countdownSeconds = TIMER_SECONDS

    val rabbitHoleEnabled = MutableStateFlow(false)

    /** A custom nonce the user set in the nonce editor; null keeps the node's one. */
    val customNonce = MutableStateFlow<Long?>(null)
    private var defaultNonce: Long? = null
    private var gasFee: GasFee? = null
    /** The last fee the selection gave, kept for the fee row when it is built after it came. */
    private var selectedFee: GasFee? = null

    /**
     * Typed-data sign requests start with confirm disabled until the data is shown; all other
     * items start enabled.
     */
    val confirmEnabled = MutableStateFlow(
        (txItem as? EthSignItem)?.signType != SignMessageType.TYPED_MESSAGE
    )

    private val isEstimating = MutableLiveData(true)
    val isEstimatingLiveData: LiveData<Boolean> = isEstimating
    private val errorMessage = MutableLiveData<String?>()
    val errorMessageLiveData: LiveData<String?> = errorMessage
    private val threatInfo = MutableLiveData<CommonConfirmHeaderState>()
    val threatInfoLiveData: LiveData<CommonConfirmHeaderState> = threatInfo
    val buttonStateLiveData = MutableLiveData(ConfirmButtonData.initial())
    private val warningMessage = MutableLiveData<String?>()
    val warningMessageLiveData: LiveData<String?> = warningMessage

    val isRejectVisible = arguments.isRejectVisible
    val items: ArrayList<Any> = arrayListOf()
    private val listItemsState = MutableLiveData<List<Any>>()
    val listItemsLiveData: LiveData<List<Any>> = listItemsState
    // endregion

    /** Key of the unlock result that lets the request go on. */
    open val unlockCodeKey: String = "confirm_unlock_code"

    open fun getRequestKey(): String = unlockCodeKey

    /** The reject action: answers the caller and closes the screen. */
    open fun confirm() {
        navigateBack()
    }

    abstract fun onThreatDetected()

    /** A message was signed, or a transaction handed over without broadcast. */
    open fun onDalraNo(requestId: Long, result: String, isContractInteraction: Boolean) {
    }

    open fun onTransactionSigned(txId: Long, result: String, isExternalWallet: Boolean) {
        onDalraNo(txId, result, isExternalWallet)
    }

    abstract fun onTransactionBroadcast(requestId: Long, txHash: String, isContractInteraction: Boolean)

    init {
        val item = txItem
        // Every branch below only handles these item types. Any other type fails here at
        // construction instead of being skipped quietly later.
        if (item !is EthTxItemWrapper && item !is EthTxItem && item !is EthSignItem) {
            throw RuntimeException(
                "Need to specify a new EthItem ${txItem?.javaClass?.simpleName} type in all methods"
            )
        }

        // Gas fee updates come from the TEMP scope of this chain. Each update re-prices the fee
        // row.
        updateGasPriceUseCase.getSelectedPridaVoFlow(GasScope.TEMP, this.chain)
            .filterNotNull()
            .onEach(::onGasFeeUpdated)
            .catch { }
            .launchIn(viewModelScope)

        // Loads the transaction before collecting customNonce, so the first nonce update finds the
        // nonce row already in the list. Until that row exists, updateNonceItem does nothing.
        viewModelScope.launch {
            loadTransaction()
            customNonce.collect { updateNonceItem() }
        }
    }

    private suspend fun loadTransaction() {
        try {
            when (val item = txItem) {
                is EthTxItemWrapper -> {
                    walletAddress = item.txItem.from ?: appSettingsRepository.currentWalletAddress
                    handleTransaction(item.txItem)
                }
                is EthTxItem -> {
                    walletAddress = item.from ?: appSettingsRepository.currentWalletAddress
                    handleTransaction(item)
                }
                is EthSignItem -> {
                    walletAddress = item.walletAddress
                    handleSignItem(item)
                }
            }
            buildListItems()
            // A fee selected while the rows were being built found no fee row: it prices it now.
            selectedFee?.let(::onGasFeeUpdated)
            updateButtonsState()
            onTimerTick()
        } catch (e: Exception) {
            errorMessage.value = appContext.getString(R.string.transaction_error)
        }
        isEstimating.value = false
    }

    /** The rows of a transaction: its call, the amount, the fee and the nonce, and the domain check. */
    private suspend fun handleTransaction(tx: EthTxItem) {
        val data = tx.callDataOrDefault()
        val rows = arrayListOf<Any>()
        walletAddress?.let { rows += ConfirmRow(appContext.getString(R.string.title_confirm_from), it) }
        tx.to?.let { rows += ConfirmRow(appContext.getString(R.string.title_confirm_to), it) }
        val value = tx.value?.hexToBigInteger() ?: BigInteger.ZERO
        rows += ConfirmRow(appContext.getString(R.string.title_confirm_amount), formatNative(value.toBigDecimal()))
        // Call data: its 4-byte method id and the 32-byte arguments that follow it.
        val hex = data.removePrefix("0x")
        if (hex.length >= 8) {
            rows += ConfirmRow(appContext.getString(R.string.title_confirm_method), "0x" + hex.substring(0, 8))
            hex.substring(8).chunked(64).forEachIndexed { index, word ->
                rows += ConfirmRow("#$index", "0x$word")
            }
            rows += RawDataRow(appContext.getString(R.string.title_data_to_sign), data)
        }
        gasFee = tx.getGasFee()
        rows += ConfirmRow(appContext.getString(R.string.title_network_fee), feeText(tx, gasFee))
        // The node's next nonce for the wallet, unless the dApp named one.
        defaultNonce = tx.nonce?.let { if (it.startsWith("0x")) it.hexToBigInteger().toLong() else it.toLongOrNull() }
            ?: walletAddress?.let { withContext(Dispatchers.IO) { nonceResolver.resolveNonce(chain, TxAction.BROADCAST, it) } }
        rows += createNonceItem()
        checkDomain()
        simulate(tx, rows)
        securityReport = SecurityReport(if (hex.length >= 8) "contract_call" else "transfer", rows)
    }

    /** The rows of a sign request: the message shown as text when it is text, else as its hex. */
    private suspend fun handleSignItem(item: EthSignItem) {
        val message = if (item.signType == SignMessageType.TYPED_MESSAGE) item.data else decodeMessage(item.data)
        securityReport = SecurityReport(item.signType.name, listOf(RawDataRow(appContext.getString(R.string.title_confirm_message), message)))
        checkDomain()
    }

    private suspend fun checkDomain() {
        val url = dAppUrl ?: return
        latestThreatResult = runCatching { withContext(Dispatchers.IO) { scanRepository.checkDomain(url) } }.getOrNull()
    }

    /**
     * Has the server simulate a dApp's transaction: what it finds is added to the rows, and a worse
     * verdict than the site's (a scam target, a transaction that will fail) becomes the screen's.
     */
    private suspend fun simulate(tx: EthTxItem, rows: MutableList<Any>) {
        val simulation = simulateTransactionUseCase ?: return
        val sender = walletAddress ?: return
        val report = withContext(Dispatchers.IO) {
            simulation.simulateSign(chain.chainId, sender, dAppUrl, tx)
        } as? TelviDorReport ?: return
        rows.addAll(report.items.filterNotNull())
        val site = latestThreatResult as? TelviDorReport
        if (site == null || report.status > site.status) {
            previousThreatResult = latestThreatResult
            latestThreatResult = report
        }
    }

    private fun decodeMessage(data: String): String {
        if (!data.startsWith("0x")) return data
        val text = runCatching { String(data.hexToByteArray(), Charsets.UTF_8) }.getOrNull() ?: return data
        return if (text.all { !it.isISOControl() || it.isWhitespace() }) text else data
    }

    private fun formatNative(wei: BigDecimal): String =
        wei.movePointLeft(18).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString() +
            " " + chain.nativeToken.symbol

    private fun feeText(tx: EthTxItem, fee: GasFee?): String {
        val gas = (tx.gas ?: tx.gasLimit)?.hexToBigInteger()?.toBigDecimal() ?: return "-"
        val price = when (fee) {
            is GasFee.Eip1559 -> fee.maxFee
            is GasFee.Legacy -> fee.value
            null -> return "-"
        }
        return formatNative(gas * price)
    }

    /**
     * Rebuilds the list from the security report. A flagged domain puts a warning on top and
     * reports the threat.
     */
    private fun buildListItems() {
        items.clear()
        val threat = latestThreatResult as? TelviDorReport
        val status = threat?.status ?: TokenStatus.BENIGN
        if (status != TokenStatus.BENIGN) {
            items += ConfirmRow(appContext.getString(R.string.text_common_confirm_warning), dAppUrl.orEmpty())
            onThreatDetected()
        }
        securityReport?.items?.let { items.addAll(it.filterNotNull()) }
        // The report row is added last and only when there is something to report on, so an empty
        // list stays empty.
        if (items.isNotEmpty()) {
            items += ConfirmRow(appContext.getString(R.string.text_scam_report_issue), appContext.getString(R.string.action_report))
        }
        onItemsChanged(items)
        threatInfo.value = CommonConfirmHeaderState(
            CommonConfirmHeader(
                appContext.getString(if (txItem is EthSignItem) R.string.title_data_to_sign else R.string.web3_confirm_transaction),
                dAppName.ifEmpty { dAppUrl.orEmpty() },
                arguments.peerImage,
                chain
            ),
            ThreatBadge(status)
        )
        updateListItems()
    }

    open fun onItemsChanged(items: ArrayList<Any>) {
    }

    private fun createNonceItem(): ConfirmRow =
        ConfirmRow(nonceLabel, (customNonce.value ?: defaultNonce)?.toString() ?: "-")

    private fun updateNonceItem() {
        val nonceIndex = items.indexOfFirst { (it as? ConfirmRow)?.title == nonceLabel }
        if (nonceIndex >= 0) {
            items[nonceIndex] = createNonceItem()
            updateListItems()
        }
    }

    private fun onGasFeeUpdated(fee: GasFee) {
        selectedFee = fee
        val tx = (txItem as? EthTxItemWrapper)?.txItem ?: (txItem as? EthTxItem) ?: return
        // A fee the dApp set stays; the selected one prices only requests without one.
        if (tx.getGasFee() != null) return
        gasFee = fee
        val title = appContext.getString(R.string.title_network_fee)
        val feeIndex = items.indexOfFirst { (it as? ConfirmRow)?.title == title }
        if (feeIndex >= 0) {
            items[feeIndex] = ConfirmRow(title, feeText(tx, fee))
            updateListItems()
        }
    }

    fun updateListItems() {
        // Publishes a copy so that observers never see later in-place edits to the list.
        listItemsState.value = items.toList()
    }

    private suspend fun updateButtonsState() {
        // With no wallet address yet, the button state is left as it is.
        val address = walletAddress ?: return
        val isReadOnly = walletsRepository.isPublicAddress(address)
        buttonStateLiveData.value = when {
            isReadOnly -> ConfirmButtonData(ConfirmButtonType.WALLET_READ_ONLY, LoadingPrimaryButton.State.DEFAULT, R.string.action_cancel)
            (latestThreatResult as? TelviDorReport)?.status == TokenStatus.MALICIOUS ->
                ConfirmButtonData(ConfirmButtonType.MALICIOUS, LoadingPrimaryButton.State.ERROR, R.string.action_confirm_anyway)
            (latestThreatResult as? TelviDorReport)?.status == TokenStatus.WARNING ->
                ConfirmButtonData(ConfirmButtonType.WARNING, LoadingPrimaryButton.State.WARNING, R.string.action_confirm_anyway)
            else -> ConfirmButtonData.initial()
        }
    }

    open fun isTimerEnabled(): Boolean = true

    /**
     * Counts down once a second while the screen is open; at 0 the request can no longer be
     * confirmed.
     */
    fun onTimerTick() {
        if (!isTimerEnabled()) return
        if (countdownSeconds > 0) {
            viewModelScope.launch {
                kotlinx.coroutines.delay(1_000L)
                countdownSeconds--
                onTimerTick()
            }
        } else {
            timeIsOver = true
            // An in-flight confirm and a read-only wallet keep their button states when time runs
            // out.
            if (!isProcessing && buttonStateLiveData.value?.type != ConfirmButtonType.WALLET_READ_ONLY) {
                buttonStateLiveData.value = ConfirmButtonData(
                    ConfirmButtonType.TIME_IS_OVER, LoadingPrimaryButton.State.DISABLED, R.string.confirm_time_over
                )
            }
        }
    }

    fun onRejectClicked() = confirm()

    /** A tapped row: the nonce opens the nonce editor, raw data opens in full. */
    fun onRowClicked(row: Any) {
        when {
            row is RawDataRow -> navigate(RawDataFullDialogAction(RawDataFullDialogParams(row.content, row.title)))
            row is ConfirmRow && row.title == nonceLabel && !isProcessing && defaultNonce != null -> navigate(
                ToEditNonce(EditNonceArguments(defaultNonce.toString(), customNonce.value?.toString(), "dapp"))
            )
            // The fee sheet picks the fee of requests that set none; a dApp's own fee stays.
            row is ConfirmRow && row.title == appContext.getString(R.string.title_network_fee) && !isProcessing &&
                ((txItem as? EthTxItemWrapper)?.txItem ?: txItem as? EthTxItem)?.getGasFee() == null &&
                txItem !is EthSignItem -> navigate(ConfirmSysaVikAction(ConfirmSysaVikArguments(GasScope.TEMP, "dapp", "confirm")))
            // The site's warning opens the threats the check found.
            row is ConfirmRow && row.title == appContext.getString(R.string.text_common_confirm_warning) ->
                (latestThreatResult as? TelviDorReport)?.let {
                    navigate(ToScamThreats(ThreatsArguments(it.status == TokenStatus.MALICIOUS, it.reason)))
                }
            // The report sheet offers the dApp and, for a transaction, the transaction too.
            row is ConfirmRow && row.title == appContext.getString(R.string.text_scam_report_issue) ->
                navigate(ToScamReport(TelviDorReportArguments("scam_report", txItem !is EthSignItem)))
        }
    }

    fun onConfirmClicked() {
        when (buttonStateLiveData.value?.type) {
            ConfirmButtonType.WALLET_READ_ONLY -> confirm()
            // The unlock screen answers under the request key once the passcode is typed; Back answers nothing.
            ConfirmButtonType.DEFAULT, ConfirmButtonType.WARNING, ConfirmButtonType.MALICIOUS -> navigate(
                ToPinAction(getRequestKey(), appContext.getString(R.string.title_pass_confirmation), appContext.getString(R.string.action_biometric_confirmation))
            )
            else -> Unit
        }
    }

    /**
     * Back always rejects the request.
     */
    fun onBackPressed(): Boolean {
        confirm()
        return true
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            // The editor hands back the nonce to use; the node's own one clears the custom nonce.
            "edit_nonce" -> result.getString("arg_nonce")?.toLongOrNull()?.let {
                customNonce.value = if (it == defaultNonce) null else it
            }
            // Option 0 reports the dApp (a flagged one as a false positive), 1 the transaction.
            "scam_report" -> when (result.getInt("ARG_REPORT")) {
                0 -> {
                    val url = dAppUrl ?: return
                    viewModelScope.launch(Dispatchers.IO) {
                        runCatching {
                            DappReporter(this@CommonConfirmViewModel, url, latestThreatResult as? TelviDorReport).invoke()
                        }
                    }
                }
                1 -> viewModelScope.launch(Dispatchers.IO) {
                    runCatching { TransactionReporter(this@CommonConfirmViewModel).invoke() }
                }
            }
            getRequestKey() -> {
                val item = txItem ?: return
                if (timeIsOver) return
                isProcessing = true
                buttonStateLiveData.value = ConfirmButtonData(
                    ConfirmButtonType.PROCESSING, LoadingPrimaryButton.State.LOADING, R.string.common_loading
                )
                viewModelScope.launch(CoroutineExceptionHandler { _, error -> handleError(error) }) {
                    ConfirmApprovedHandler(item, this@CommonConfirmViewModel).invoke()
                }
            }
        }
    }

    internal suspend fun submitTransaction(wrapper: EthTxItemWrapper) {
        val address = walletAddress ?: return
        // A custom nonce overrides the dApp's nonce and is sent as its decimal string.
        val nonce = customNonce.value?.toString() ?: defaultNonce?.toString()
        val tx = wrapper.txItem.copy(nonce = nonce)
        val result = withContext(Dispatchers.IO) {
            sendSignTxUseCase.sendTransaction(
                GasScope.TEMP, tx, wrapper.isSendTx, arguments.isFusionCancel, address, chain, TxAction.BROADCAST
            )
        }
        buttonStateLiveData.value = ConfirmButtonData(
            ConfirmButtonType.DISABLED, LoadingPrimaryButton.State.DISABLED, R.string.transaction_submitted
        )
        // Send requests report a broadcast; sign-only ones hand back the signed transaction.
        if (wrapper.isSendTx) {
            onTransactionBroadcast(txRequestId, result, !tx.data.isNullOrEmpty() && tx.data != "0x")
        } else {
            onTransactionSigned(txRequestId, result, false)
        }
    }

    internal suspend fun submitSignRequest(item: EthSignItem) {
        val signature = withContext(Dispatchers.IO) {
            signRepository.invoke(item.data, item.walletAddress, item.signType, !item.data.startsWith("0x"))
        }
        buttonStateLiveData.value = ConfirmButtonData(
            ConfirmButtonType.DISABLED, LoadingPrimaryButton.State.DISABLED, R.string.transaction_submitted
        )
        onDalraNo(txRequestId, signature, false)
    }

    internal fun handleError(error: Throwable) {
        showSnackbar(error.message ?: appContext.getString(R.string.transaction_error), null, null)
        // After the countdown ends a failure leaves the button disabled; before that it resets
        // the button.
        buttonStateLiveData.postValue(
            if (timeIsOver) ConfirmButtonData(ConfirmButtonType.TIME_IS_OVER, LoadingPrimaryButton.State.DISABLED, R.string.confirm_time_over)
            else when ((latestThreatResult as? TelviDorReport)?.status) {
                TokenStatus.MALICIOUS -> ConfirmButtonData(ConfirmButtonType.MALICIOUS, LoadingPrimaryButton.State.ERROR, R.string.action_confirm_anyway)
                TokenStatus.WARNING -> ConfirmButtonData(ConfirmButtonType.WARNING, LoadingPrimaryButton.State.WARNING, R.string.action_confirm_anyway)
                else -> ConfirmButtonData.initial()
            }
        )
        isProcessing = false
    }

    fun getThreatAnalyticsEvent(): AnalyticsEvent.ThreatStatus {
        return when ((latestThreatResult as? TelviDorReport)?.status) {
            TokenStatus.BENIGN -> AnalyticsEvent.ThreatStatus.Benign
            TokenStatus.MALICIOUS -> AnalyticsEvent.ThreatStatus.Malicious
            TokenStatus.WARNING -> AnalyticsEvent.ThreatStatus.Warning
            else -> AnalyticsEvent.ThreatStatus.Error
        }
    }

    fun getAnalyticsSignType(): AnalyticsEvent.SignType? {
        return when (val txItem = txItem) {
            is EthTxItemWrapper -> AnalyticsEvent.SignType.SignTransaction
            is EthSignItem -> if (txItem.signType == SignMessageType.TYPED_MESSAGE) AnalyticsEvent.SignType.SignTypedData else null
            else -> null
        }
    }
}
