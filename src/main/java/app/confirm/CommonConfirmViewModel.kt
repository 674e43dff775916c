package app.confirm

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import biometric.BiometricHelper
import broadcast.BroadcastMode
import buttons.ActionButton
import buttons.ButtonAction
import buttons.ButtonStyle
import chain.Chain
import coroutines.launchJob
import estimation.GasEstimator
import events.SnackbarEvent
import fee.FeeCalculator
import feeitems.GasFeeItem
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.data.blockchain.gas.GasFee
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.data.model.exceptions.ApiException
import io.lanrerex.android.data.web3.api.model.EthTxItem
import io.lanrerex.android.data.web3.browser.EthTxItemWrapper
import io.lanrerex.android.design.LoadingPrimaryButton
import io.lanrerex.android.domain.model.EthSignItem
import io.lanrerex.android.presentation.ui.confirm.common.CommonConfirmArguments
import items.ActionableItem
import items.DangerItem
import items.InfoRowItem
import items.ReportIssueItem
import items.TabsItem
import items.TitledItem
import items.TokenRowItem
import items.ValueRowItem
import items.WarningItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import library.LibraryRepository
import listitems.BackgroundItem
import logging.Logger
import numbers.HexUtils
import portfolio.PortfolioRepository
import prefs.AppPreferences
import prefs.ConfirmPreferences
import pricing.PriceRepository
import security.DomainVerificationFailed
import security.NotVerified
import security.ScanResult
import security.ThreatLevel
import security.ThreatResult
import securitydata.DomainCheckRepository
import securitydata.ScamReportRepository
import securitydata.ThreatScanRepository
import settings.AdvancedSettingsRepository
import app.settings3.AppSettingsRepository
import domain.swap.model.SignMessageType
import signing.MessageSigner
import storage.StorageMode
import transactions.TransactionSender
import txinfo.TransactionInfo
import app.util4.CrashReporter
import util.ErrorMessages
import util.ExceptionHandlers
import util.Links
import util.MainThread
import wallets.WalletsRepository
import java.math.BigDecimal

/**
 * Base for confirm screens that sign a message (EthSignItem) or send a transaction
 * (EthTxItemWrapper or EthTxItem). It holds the countdown, the threat-scan rows, the fee and nonce
 * rows and the confirm button state; subclasses supply requestKey and the reject and submit
 * callbacks.
 */
abstract class CommonConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    application: Application,
    appSettingsRepository: AppSettingsRepository,
    advancedSettingsRepository: AdvancedSettingsRepository,
    library: LibraryRepository,
    appPrefs: AppPreferences,
    val walletsRepository: WalletsRepository,
    val transactionSender: TransactionSender,
    val priceRepository: PriceRepository,
    val messageSigner: MessageSigner,
    val gasEstimator: GasEstimator,
    val feeCalculator: FeeCalculator,
    val threatScanRepository: ThreatScanRepository,
    val domainCheckRepository: DomainCheckRepository,
    val scamReportRepository: ScamReportRepository,
    val biometricHelper: BiometricHelper,
    val portfolioRepository: PortfolioRepository,
    val confirmPreferences: ConfirmPreferences,
    defaultChain: Chain
) : BaseViewModel(
    application,
    appSettingsRepository,
    advancedSettingsRepository,
    library,
    appPrefs,
    null,
    defaultChain
) {

    companion object {
        private const val TIMER_SECONDS = 60

        fun createArguments(
            ethItem: Parcelable,
            requestId: Long,
            peerImage: Image?,
            fullUrl: String?,
            name: String?,
            chainId: Int
        ): Bundle {
            val args = CommonConfirmArguments(
                chainId, ethItem, false, requestId, name, "", fullUrl, peerImage, true
            )

            return bundleOf("args" to args)
        }
    }

    // region Common fields
    val arguments = savedStateHandle.get<CommonConfirmArguments>("args")
        ?: throw IllegalArgumentException("args are required")

    var txItem: Parcelable? = arguments.txItem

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
    val dAppName = arguments.peerDescription.orEmpty()
    val chain = Chain.fromId(arguments.chainId)

    val isWc2Auth = savedStateHandle.get<Boolean>("is_wc2_auth") ?: false

    // Title of the nonce row, used to find that row in the list
    val threatInfoLabel: String = application.getString(R.string.nonce)

    var timeIsOver: Boolean = false
    var isProcessing: Boolean = false

    var transactionType: TransactionInfo? = null
    var previousThreatResult: ThreatResult? = null
    var latestThreatResult: ThreatResult? = null
    var walletAddress: String? = null

    val peerImage = arguments.peerImage ?: Image.fromResource(R.drawable.ic_browser_fill_48)

    var countdownSeconds = TIMER_SECONDS

    val tabTitles: List<String> = listOf(
        application.getString(R.string.title_common_confirm_estimation),
        application.getString(R.string.title_common_confirm_transaction)
    )

    val isRabbitHoleEnabled = MutableStateFlow(false)

    /**
     * Typed-data sign requests and wrapped transactions start with confirm disabled, so the timer
     * does not run until something sets this to true. All other items start enabled.
     */
    val confirmEnabled = MutableStateFlow(
        when (val txItem = txItem) {
            is EthTxItemWrapper -> false
            is EthSignItem -> {
                when (txItem.type) {
                    SignMessageType.TYPED_MESSAGE -> false
                    else -> true
                }
            }
            else -> true
        }
    )

    val isEstimating = MutableLiveData(true)
    val isEstimatingLiveData: MutableLiveData<Boolean> = isEstimating
    val errorMessage = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String> = errorMessage
    val threatInfo = MutableLiveData<HeaderState>()
    val threatInfoLiveData: LiveData<HeaderState> = threatInfo
    val buttonStateLiveData = MutableLiveData(ButtonState.initial())
    val buttonStyleLiveData = buttonStateLiveData.map { it.style }
    val warningMessage = MutableLiveData<String?>()
    val warningMessageLiveData: LiveData<String?> = warningMessage

    val isRejectVisible = arguments.isRejectVisible
    val listItems: ArrayList<Any> = arrayListOf()
    val listItemsState = MutableLiveData<List<Any>>()
    val listItemsLiveData: LiveData<List<Any>> = listItemsState

    val timerEnabled = true

    // Counts the confirmation time down once per second
    val timeoutRunnable = Runnable {
        countdownSeconds--
        onTimerTick()
    }
    // endregion

    abstract val requestKey: String

    abstract fun reject()

    abstract fun onDalraNo(id: Long, hash: String, useRabbitHole: Boolean)

    abstract fun onTransactionBroadcast(id: Long, hash: String, useRabbitHole: Boolean)

    abstract fun onThreatDetected()

    init {
        isEstimatingLiveData.postValue(true)

        val item = txItem
        // Every branch below only handles these three item types. Any other type fails here at
        // construction instead of being skipped quietly later.
        if (item !is EthTxItemWrapper && item !is EthTxItem && item !is EthSignItem) {
            throw RuntimeException(
                "Need to specify a new EthItem ${txItem?.javaClass?.simpleName} type in all methods"
            )
        }

        // Gas fee updates come from the TEMP storage mode for this chain. Each update re-prices
        // txItem and swaps in the new GasFeeItem.
        gasEstimator.observeGasFee(StorageMode.TEMP, chain)
            .onEach(::onGasFeeUpdated)
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope + ExceptionHandlers.logging)

        // Only true values start the countdown. A later switch back to false does not stop a tick
        // that was already posted.
        confirmEnabled.filter { it }
            .onEach { onTimerTick() }
            .launchIn(viewModelScope + ExceptionHandlers.logging)

        // Loads the transaction before collecting customNonce, so the first nonce update finds the
        // nonce row already in listItems. Until that row exists, updateNonceItem does nothing.
        launchJob {
            loadTransaction()
            customNonce.collect { updateNonceItem() }
        }
    }

    /**
     * Rebuilds listItems from scratch. Nonce and fee rows from the previous list are carried over
     * so a custom nonce or an updated fee is not lost when the list is rebuilt.
     */
    private suspend fun buildListItems() {
        // Nonce and fee rows are kept aside and shown again below the scan results
        val nonceItems = ArrayList<Any>()
        for (item in listItems) {
            if ((item as? TitledItem)?.title == threatInfoLabel || item is GasFeeItem) {
                nonceItems.add(item)
            }
        }
        listItems.clear()

        val info = transactionType
        // Merges the newest scan with the earlier one. Which one wins is decided by
        // ThreatResult.combine.
        val threatResult = ThreatResult.combine(latestThreatResult, previousThreatResult)

        if (threatResult is ScanResult) {
            val threatsCount = threatResult.threats.size
            val level = threatResult.level
            // A non-benign level with no threats gets no banner and is only logged. For example,
            // three threats at WARNING give a warning item whose plural text counts three; any
            // other level gives a danger item.
            val threatItem: ActionableItem? = if (threatsCount > 0) {
                val isWarning = level == ThreatLevel.WARNING
                val text = application.resources.getQuantityString(
                    R.plurals.text_comfirn_threat_count,
                    threatsCount,
                    threatsCount
                )
                val action = ActionableItem.Action(1, null, application.getString(R.string.action_show))
                if (isWarning) WarningItem(text, action) else DangerItem(text, action)
            } else {
                Logger.warn("Blockaid return transaction with status $level without threats for dApp $dAppUrl ")
                null
            }
            if (threatItem != null) {
                listItems.add(threatItem)
            }

            val scanItems = threatResult.items
            // A non-benign level with scan items replaces the transaction info rows with the scan
            // rows. The tabs header is only added when there is transaction info to switch to.
            if (level != ThreatLevel.BENIGN && scanItems.isNotEmpty()) {
                if (info != null) {
                    listItems.add(TabsItem(tabTitles))
                }
                listItems.addAll(scanItems)
            } else {
                val infoItems = transactionType?.items?.filter {
                    (it as? TitledItem)?.title != threatInfoLabel && it !is GasFeeItem
                }
                if (infoItems != null) {
                    listItems.addAll(infoItems)
                }
            }
            // Falls back to the nonce and fee rows from transactionType when the earlier list had
            // none.
            listItems.addAll(getVisibleItems(nonceItems))
        } else if (latestThreatResult != null) {
            val infoItems = info?.items
            if (infoItems != null) {
                val warning = when (threatResult) {
                    DomainVerificationFailed -> application.getString(R.string.text_wc_domain_verification_failed)
                    NotVerified -> application.getString(R.string.text_confirm_scam_not_verified)
                    else -> null
                }
                if (warning != null) {
                    listItems.add(WarningItem(warning, null))
                }
                listItems.addAll(infoItems)
            }
            // This checks latestThreatResult itself, not the combined result, so only the newest
            // check can trigger the threat callback.
            if (latestThreatResult is NotVerified) {
                onThreatDetected()
            }
        } else {
            val infoItems = info?.items
            if (infoItems != null) {
                listItems.addAll(infoItems)
            }
        }

        if (info != null) {
            // A result that is not a scan badges as BENIGN.
            val level = (threatResult as? ScanResult)?.level ?: ThreatLevel.BENIGN
            threatInfo.value = HeaderState(info.header, ThreatBadge(level))
            warningMessage.value = info.warningMessage
            updateButtonsState(info.buttons)
        }

        // The report row is added last and only when there is something to report on, so an empty
        // list stays empty.
        if (listItems.isNotEmpty()) {
            val text = application.getString(R.string.text_scam_report_issue)
            val action = ActionableItem.Action(2, null, application.getString(R.string.action_report))
            listItems.add(ReportIssueItem(text, action))
        }
        onItemsChanged(listItems)
        updateListItems()
    }

    private fun onConfirmError(error: Throwable) {
        Logger.error(error)
        val message = ErrorMessages.resolve(application, error)
        sendEvent(SnackbarEvent(message, R.id.confirm_button))
        // After the countdown ends a failure leaves the button disabled. Before that it resets the
        // button and re-arms the timer, which was cancelled when processing started.
        if (timeIsOver) {
            buttonStateLiveData.value = ButtonState(
                ConfirmButtonType.TIME_IS_OVER,
                LoadingPrimaryButton.State.DISABLED,
                R.string.confirm_time_over
            )
        } else {
            buttonStateLiveData.value = ButtonState.initial()
            onTimerTick()
        }
        isProcessing = false
    }

    private suspend fun onGasFeeUpdated(fee: GasFee) {
        val item = txItem ?: return
        val ethTxItem = when (item) {
            is EthTxItemWrapper -> item.txItem
            is EthTxItem -> item
            else -> return
        }
        val gas = ethTxItem.gas ?: return
        // The gas value is hex. For example, 0x5208 gives a gas limit of 21000.
        val gasLimit = BigDecimal(HexUtils.hexToBigInteger(gas))

        val result = feeCalculator.calculate(
            StorageMode.TEMP, fee, gasLimit, ethTxItem, walletAddress, chain
        )
        // Not-enough-gas is ignored once time is over, so it cannot replace the time-over state.
        if (result.notEnoughGas && !timeIsOver) {
            buttonStateLiveData.value = ButtonState(
                ConfirmButtonType.NOT_ENOUGH_GAS,
                LoadingPrimaryButton.State.ERROR,
                R.string.confirm_update_fee
            )
        }

        // Keeps the wrapper and replaces only the inner tx, so the later send uses the re-priced
        // values.
        txItem = when (item) {
            is EthTxItemWrapper -> item.copy(txItem = result.txItem)
            is EthTxItem -> result.txItem
            else -> null
        }

        val feeIndex = listItems.indexOfFirst { it is GasFeeItem }
        // Only an existing fee row is replaced. Before buildListItems has run there is none, and
        // the update changes only txItem.
        if (feeIndex >= 0) {
            listItems[feeIndex] = result.feeItem
            updateListItems()
        }
    }

    private fun updateNonceItem() {
        val nonceIndex = listItems.indexOfFirst { (it as? TitledItem)?.title == threatInfoLabel }
        if (nonceIndex >= 0) {
            listItems[nonceIndex] = createNonceItem()
            updateListItems()
        }
    }

    private suspend fun signMessage(item: EthSignItem) {
        val signature = messageSigner.sign(item.message, item.address, item.type, isWc2Auth)
        buttonStateLiveData.value = ButtonState(
            ConfirmButtonType.DISABLED,
            LoadingPrimaryButton.State.DISABLED,
            R.string.transaction_submitted
        )
        onDalraNo(txRequestId, signature, isRabbitHoleEnabled.value)
    }

    @Throws(ApiException::class)
    private suspend fun sendTransaction(wrapper: EthTxItemWrapper) {
        // Without a wallet address the send is skipped silently, and the button stays in the
        // processing state.
        val address = walletAddress ?: return
        // A custom nonce overrides the dApp's nonce and is sent as its decimal string.
        val nonce = customNonce.value?.toString() ?: wrapper.txItem.nonce
        val item = wrapper.txItem.copy(nonce = nonce)
        val useRabbitHole = isRabbitHoleEnabled.value
        val mode = if (useRabbitHole) BroadcastMode.RABBIT_HOLE else BroadcastMode.BROADCAST

        val hash = transactionSender.send(
            StorageMode.TEMP,
            item,
            wrapper.isSendTx,
            arguments.isFusionCancel,
            address,
            chain,
            mode
        )
        buttonStateLiveData.value = ButtonState(
            ConfirmButtonType.DISABLED,
            LoadingPrimaryButton.State.DISABLED,
            R.string.transaction_submitted
        )
        // Send-type wrappers report a broadcast; the others report a submission. Both use the same
        // request id.
        if (wrapper.isSendTx) {
            onTransactionBroadcast(txRequestId, hash, useRabbitHole)
        } else {
            onDalraNo(txRequestId, hash, useRabbitHole)
        }
    }

    private suspend fun loadTransaction() {
        try {
            // A bare EthTxItem falls into else, so it gets no wallet address, buttons or list.
            when (val item = txItem) {
                is EthTxItemWrapper -> {
                    walletAddress = item.txItem.from
                    updateButtonsState(null)
                    val address = walletAddress
                    if (address == null) {
                        Logger.warn("wallet address is null")
                    } else {
                        coroutineScope {
                            buildListItems()
                        }
                    }
                }
                is EthSignItem -> {
                    walletAddress = item.address
                    updateButtonsState(null)
                    val address = walletAddress
                    if (address == null) {
                        Logger.warn("wallet address is null")
                    } else {
                        coroutineScope {
                            buildListItems()
                        }
                    }
                }
                else -> Unit
            }
        } catch (e: Exception) {
            errorMessage.value = application.getString(R.string.transaction_error)
            Logger.error(e)
            CrashReporter.report(e)
        }
    }

    /**
     * Back always rejects the request and consumes the event.
     */
    override fun onBackPressed(): Boolean {
        reject()
        return true
    }

    open fun onItemsChanged(items: ArrayList<Any>) {
    }

    /**
     * Returns the carried-over rows when there are any; otherwise it returns the matching rows
     * from transactionType, or an empty list.
     */
    fun getVisibleItems(list: ArrayList<Any>): List<Any> {
        return if (list.isNotEmpty()) list else transactionType?.items?.filter {
            (it as? TitledItem)?.title == threatInfoLabel || it is GasFeeItem
        } ?: emptyList()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        // Report result 0 reports the dApp together with the earlier scan and needs a URL. Result
        // 1 reports a false positive even when the URL is null.
        if (requestKey == "scam_report") {
            when (result.getInt("ARG_REPORT")) {
                0 -> {
                    val url = dAppUrl
                    if (url != null) {
                        val scanResult = previousThreatResult as? ScanResult
                        viewModelScope.launch {
                            scamReportRepository.report(url, scanResult)
                        }
                    }
                }
                1 -> viewModelScope.launch {
                    scamReportRepository.reportFalsePositive(dAppUrl)
                }
            }
        } else if (requestKey == this.requestKey) {
            val item = txItem
            isProcessing = true
            buttonStateLiveData.value = ButtonState(
                ConfirmButtonType.PROCESSING,
                LoadingPrimaryButton.State.LOADING,
                R.string.common_loading
            )
            MainThread.handler.removeCallbacks(timeoutRunnable)
            launchJob(exceptionHandler = CoroutineExceptionHandler { _, error -> onConfirmError(error) }) {
                // An EthTxItem that is not wrapped is never sent from here.
                when (item) {
                    is EthTxItemWrapper -> sendTransaction(item)
                    is EthSignItem -> signMessage(item)
                }
            }
        } else if (requestKey == "approve_info_request" &&
            result.getString("button_clicked") == "additional_button_result"
        ) {
            Links.open(application, "https://help.wallet.example/articles/token-approvals")
        }
    }

    fun getThreatAnalyticsEvent(): AnalyticsEvent.ThreatStatus {
        return when ((latestThreatResult as? ScanResult)?.level) {
            ThreatLevel.BENIGN -> AnalyticsEvent.ThreatStatus.Benign
            ThreatLevel.MALICIOUS -> AnalyticsEvent.ThreatStatus.Malicious
            ThreatLevel.WARNING -> AnalyticsEvent.ThreatStatus.Warning
            else -> AnalyticsEvent.ThreatStatus.Error
        }
    }

    fun getAnalyticsSignType(): AnalyticsEvent.SignType? {
        return when (val txItem = txItem) {
            is EthTxItemWrapper -> AnalyticsEvent.SignType.SignTransaction
            is EthSignItem -> {
                when (txItem.type) {
                    SignMessageType.TYPED_MESSAGE -> AnalyticsEvent.SignType.SignTypedData
                    else -> null
                }
            }
            else -> null
        }
    }

    open fun isTimerEnabled(): Boolean {
        return timerEnabled
    }

    /**
     * Rows from the first to the last info, tabs, value or token row are styled as one card: the
     * outer rows get isFirst and isLast, and any non-card rows in between still get the card
     * background.
     */
    fun updateListItems() {
        val list = listItems

        val firstGasFeeIndex =
            list.indexOfFirst { it is InfoRowItem || it is TabsItem || it is ValueRowItem || it is TokenRowItem }
        val lastGasFeeIndex =
            list.indexOfLast { it is InfoRowItem || it is TabsItem || it is ValueRowItem || it is TokenRowItem }

        if (firstGasFeeIndex != -1 && lastGasFeeIndex != -1) {
            for (index in firstGasFeeIndex..lastGasFeeIndex) {
                (list[index] as? BackgroundItem)?.apply {
                    backgroundAttr = R.attr.bg_2ry
                    isFirst = false
                    isLast = false
                }
            }

            (list[firstGasFeeIndex] as? BackgroundItem)?.apply {
                containerAttr = R.attr.bg_main
                isFirst = true
            }

            (list[lastGasFeeIndex] as? BackgroundItem)?.apply {
                containerAttr = R.attr.bg_main
                isLast = true
            }
        }

        // Publishes a copy so that observers never see later in-place edits to listItems.
        listItemsState.value = list.toList()
    }

    fun onButtonClick() {
        when (buttonStateLiveData.value?.type) {
            // Not-enough-gas turns the button into a retry that reloads the transaction.
            ConfirmButtonType.NOT_ENOUGH_GAS -> {
                buttonStateLiveData.value = ButtonState(
                    ConfirmButtonType.PROCESSING,
                    LoadingPrimaryButton.State.LOADING,
                    R.string.common_loading
                )
                launchJob(exceptionHandler = CoroutineExceptionHandler { _, error -> onConfirmError(error) }) {
                    loadTransaction()
                }
            }
            ConfirmButtonType.WALLET_READ_ONLY -> reject()
            ConfirmButtonType.DEFAULT -> {
                val title = application.getString(R.string.title_pass_confirmation)
                val subtitle = application.getString(R.string.action_biometric_confirmation)
                biometricHelper.showConfirmation(requestKey, title, subtitle)
            }
            else -> Unit
        }
    }

    /**
     * Reschedules itself through timeoutRunnable once a second until countdownSeconds reaches 0.
     * With the default 60 it posts 60 times before time runs out.
     */
    fun onTimerTick() {
        if (!isTimerEnabled()) return

        if (countdownSeconds > 0) {
            MainThread.postDelayed(1_000L, timeoutRunnable)
        } else {
            timeIsOver = true

            // An in-flight confirm and a read-only wallet keep their button states when time runs
            // out.
            if (!isProcessing && buttonStateLiveData.value?.type != ConfirmButtonType.WALLET_READ_ONLY) {
                buttonStateLiveData.value = ButtonState(
                    ConfirmButtonType.TIME_IS_OVER,
                    LoadingPrimaryButton.State.DISABLED,
                    R.string.confirm_time_over,
                )
            }
        }
    }

    suspend fun updateButtonsState(list: List<ActionButton>?) {
        // With no wallet address yet, the button state is left as it is.
        val address = walletAddress ?: return
        val isReadOnly = walletsRepository.isReadOnly(address)

        if (isReadOnly) {
            buttonStateLiveData.value = ButtonState(
                ConfirmButtonType.WALLET_READ_ONLY,
                LoadingPrimaryButton.State.DEFAULT,
                R.string.action_cancel,
            )
            return
        }

        // Only the first CONFIRM button's style matters; without one, or with a null list, the
        // default state is used.
        val button = list?.firstOrNull { it.action == ButtonAction.CONFIRM }

        buttonStateLiveData.value = if (button != null) {
            when (button.style) {
                ButtonStyle.DEFAULT -> ButtonState.initial()
                ButtonStyle.WARNING -> ButtonState(
                    ConfirmButtonType.WARNING,
                    LoadingPrimaryButton.State.WARNING,
                    R.string.action_confirm_anyway
                )
                ButtonStyle.DANGER -> ButtonState(
                    ConfirmButtonType.DANGER,
                    LoadingPrimaryButton.State.ERROR,
                    R.string.action_confirm_anyway
                )
            }
        } else {
            ButtonState.initial()
        }
    }

    override fun onCleared() {
        // Stops the gas poller so fee polling ends with the screen. The posted timeoutRunnable is
        // not removed here.
        gasEstimator.poller.stop()
        super.onCleared()
    }
}
