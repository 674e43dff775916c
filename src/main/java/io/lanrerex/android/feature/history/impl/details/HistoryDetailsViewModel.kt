/*
 * Drives the details screen for one history event. loadDetails fetches the event through the use
 * case, stores it in currentDetails and publishes a header state and a content state, which are
 * combined into the single LiveData the screen observes. The click handlers read currentDetails,
 * falling back to the hash in the arguments, to open the explorer, repeat a transfer, cancel,
 * speed up, or open the fills or stalled-transaction sheets. On creation the header may be seeded
 * from the arguments, pollPendingStatus is started and address book totals are watched. The
 * "cancel" and "stalledRemoved" fragment results start the Fusion cancel confirmation or report
 * the removal and close the screen.
 */
package io.lanrerex.android.feature.history.impl.details

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.history.flow2.GetHistoryDetailsUseCaseImpl
import app.history3.GetHistoryDetailsUseCase
import android.net.Uri
import app.confirm.ConfirmRow
import app.navigation3.SendDirection
import app.util4.BrowserLauncher
import app.navigation3.CancelFusionAction
import history.details.jobs.FusionCancelConfirmOpener
import history.details.jobs.ToFills
import history.details.jobs.ToTransactionStalled
import io.lanrerex.android.feature.history.impl.details.fills.HistoryLimitOrderFillsArguments
import ui.cells.ChipItem
import history.details.jobs.chainIdCollector
import history.details.jobs.pollPendingStatus
import io.lanrerex.android.feature.history.impl.details.stalled.TransactionStalledArguments
import io.lanrerex.android.presentation.ui.send.main.SendFragmentParams
import app.history.HistoryRepository
import history.HistoryDetails
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsState.ContentState
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsState.HeaderState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import app.util4.CrashReporter
import app.navigation2.HistoryNavigator
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import token.repo.TokenRepository
import app.transactions2.AddressBookRepository
import wallets.WalletsRepository

internal class HistoryDetailsViewModel(
    internal val application: Application,
    savedStateHandle: SavedStateHandle,
    private val appSettingsRepository: AppSettingsRepository,
    internal val historyRepository: HistoryRepository,
    private val walletsRepository: WalletsRepository,
    private val tokensRepository: TokenRepository,
    addressBookRepository: AddressBookRepository,
    internal val orderDetailsRepository: GetHistoryDetailsUseCaseImpl,
    private val assetsSettingsRepository: AssetsSettingsRepository,
    internal val navigator: HistoryNavigator,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {
    /** Navigation arguments of the screen. */
    val arguments: HistoryDetailsArguments =
        savedStateHandle.get<HistoryDetailsArguments>("args")
            ?: throw IllegalArgumentException("args is required")

    /**
     * Header half of the screen state. It starts as HeaderLoading and init may replace it with
     * saved data. A failed load switches it to HeaderError only while it is still HeaderLoading,
     * so a seeded or already loaded header survives a failed reload.
     */
    private val uiState = MutableStateFlow<HeaderState>(HeaderState.HeaderLoading)
    /**
     * Content half of the screen state. onReloadClicked puts it back to LoadingContent before each
     * reload.
     */
    private val actionsState = MutableStateFlow<ContentState>(ContentState.LoadingContent)

    /** Header and content states combined into the screen state. */
    val state: LiveData<HistoryDetailsState> = uiState.combine(actionsState) { header, content -> HistoryDetailsState(header, content) }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Lazily, HistoryDetailsState.DEFAULT)
        .asLiveData()

    /**
     * Load started by onReloadClicked, which cancels it before starting a new one so two loads
     * never race to write the states.
     */
    internal var loadJob: Job? = null

    /**
     * Sent as isExpanded in every details request. It starts false and this class never sets it.
     */
    internal var refreshRequested = false

    /**
     * Last successful result, null until a load succeeds. The error path never clears it, so a
     * failed reload keeps the previous details for the click handlers.
     */
    internal var currentDetails: HistoryDetails? = null

    internal suspend fun loadDetails(
        allowError: Boolean,
        useCache: Boolean
    ) {
        // Read outside the try, so a missing wallet address propagates to the caller instead of
        // becoming ErrorContent.
        val walletAddress = appSettingsRepository.walletAddress()
            ?: throw IllegalArgumentException("walletAddress is required")
        try {
            // The flag passed is the inverse of useCache, so onReloadClicked's useCache = false
            // passes true.
            val result = orderDetailsRepository.getDetails(
                GetHistoryDetailsUseCase.HistoryDetailsUseCaseRequest(
                    chainId = arguments.chainId,
                    walletAddress = walletAddress,
                    eventId = arguments.eventId,
                    hash = arguments.hash,
                    isExpanded = refreshRequested
                ), !useCache
            )
            // Stored before the states are built because buildDetailsState calls
            // canRepeatTransfer, which reads currentDetails. In the other order, the repeat button
            // would follow the previous result, or be missing after the first load.
            currentDetails = result
            // Null title, status and statusTitle become empty strings. isTransaction is true only
            // when the event is neither Fusion nor a limit order, so a Fusion event gives false.
            uiState.value = HeaderState.HeaderData(
                title = result.title ?: "",
                status = result.status ?: "",
                statusTitle = result.statusTitle ?: "",
                timestampMs = result.timestampMs,
                isTransaction = (!result.isFusion && !result.isLimitOrder)
            )
            actionsState.value = buildDetailsState(result)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling loadJob stops the load instead of being logged and shown
            // as an error.
            throw e
        } catch (e: Exception) {
            CrashReporter.logThrowable(null, e)
            // With allowError false a failure is only logged and both states stay as they were.
            if (allowError) {
                uiState.value =
                    if (uiState.value is HeaderState.HeaderLoading) HeaderState.HeaderError else uiState.value
                actionsState.value = ContentState.ErrorContent
            }
        }
    }

    /**
     * Example: a plain transfer with status "pending" gets no view-on title, the explorer text as
     * repeat title, and cancel and speed-up unless the wallet is public-only. A finished transfer
     * with a hash and sendTxMeta gets both titles. A Fusion or limit order gets neither title.
     */
    private fun buildDetailsState(details: HistoryDetails): ContentState {
        val chain = getChain()
        // Only the exact string "pending" counts as pending. Any other status, including null, is
        // treated as finished.
        val isPending = details.status == "pending"
        val viewOnTitle: String?
        val repeatTitle: String?
        if (!details.isFusion && !details.isLimitOrder) {
            if (isPending) {
                // While pending, the explorer link takes the main action slot.
                viewOnTitle = null
                repeatTitle = application.getString(R.string.action_token_details_view_on, chain.displayName)
            } else {
                viewOnTitle = if (details.hash != null) {
                    application.getString(R.string.action_token_details_view_on, chain.displayName)
                } else null
                // This branch is only reached when not pending, so canRepeatTransfer's own pending
                // check always passes here.
                repeatTitle =
                    if (canRepeatTransfer()) application.getString(R.string.action_repeat_transfer) else null
            }
        } else {
            viewOnTitle = null
            repeatTitle = null
        }
        // canCancel and canSpeedUp use the same test: the event is pending and the current wallet
        // is not public-only.
        return ContentState.ContentItems(
            items = details.items,
            viewOnTitle = viewOnTitle,
            repeatTitle = repeatTitle,
            // A Fusion order's cancel opens its own dialog (onCancelClicked).
            canCancel = isPending &&
                !walletsRepository.isPublicOnly(appSettingsRepository.walletAddress()!!),
            canSpeedUp = isPending &&
                !walletsRepository.isPublicOnly(appSettingsRepository.walletAddress()!!)
        )
    }

    /**
     * Empty when nothing is loaded or the details have no txType. This value is passed on to every
     * navigator call below.
     */
    internal fun getDetailsType(): String = currentDetails?.txType ?: ""

    /**
     * The chain always comes from the arguments, not from the loaded details.
     */
    private fun getChain(): NetworkConfig = NetworkConfig.fromChainId(arguments.chainId)

    private fun canRepeatTransfer(): Boolean {
        // False until a load succeeds. After that it requires a non-pending status, a sendTxMeta
        // and a wallet that is not public-only.
        val details = currentDetails ?: return false
        return details.status != "pending" &&
            details.sendTxMeta != null &&
            !walletsRepository.isPublicOnly(appSettingsRepository.walletAddress()!!)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        if (requestKey == "cancel") {
            val chainId = result.getInt("chainId")
            val orderHash = result.getString("orderHash")
            // Bundle.getInt returns 0 for a missing key, so a result without a chain id or order
            // hash is ignored.
            if (chainId != 0 && !orderHash.isNullOrEmpty()) {
                launchJob { FusionCancelConfirmOpener(this@HistoryDetailsViewModel, chainId, orderHash).run() }
            }
        } else if (requestKey == "stalledRemoved") {
            // Both keys must be present. They are copied into a new bundle that is passed on as
            // eventRemoved.
            if (result.containsKey("chainId") && result.containsKey("hash")) {
                val args = Bundle()
                args.putInt("chainId", result.getInt("chainId"))
                args.putString("hash", result.getString("hash"))
                launchJob {
                    // Waits 300 ms, then on the main thread sends eventRemoved before navigating
                    // back.
                    delay(300L)
                    withContext(Dispatchers.Main) {
                        sendResult("eventRemoved", args)
                        navigateBack()
                    }
                }
            }
        }
    }

    fun onBackClicked() = navigateBack()

    /**
     * Opens the transaction on the network's explorer.
     */
    fun onPrimaryButtonClicked() {
        // Prefers the loaded hash over the argument hash and does nothing if both are null. The
        // URL is the explorer base plus "/tx/" and the hash, so hash "0xab" gives
        // "<explorerUrl>/tx/0xab".
        val hash = currentDetails?.hash ?: arguments.hash ?: return
        BrowserLauncher.openCustomTab(application, Uri.parse("${getChain().explorerUrl}/tx/$hash"))
    }

    /**
     * While pending this button is the explorer link (buildDetailsState); otherwise it repeats the
     * transfer on the send screen.
     */
    fun onSecondaryButtonClicked() {
        val details = currentDetails ?: return
        // A pending event shows the explorer text on this button, so it delegates to the explorer
        // link.
        if (details.status == "pending") return onPrimaryButtonClicked()
        // An amount that does not parse as an integer gives a null amountWei, so the send screen
        // opens without an amount.
        val meta = details.sendTxMeta ?: return
        navigate(
            SendDirection(
                SendFragmentParams(
                    chainId = arguments.chainId,
                    assetAddress = meta.tokenAddress,
                    receiverAddress = meta.receiverAddress,
                    amountWei = meta.amount.toBigIntegerOrNull(),
                )
            )
        )
    }

    fun onCancelClicked() {
        // A limit order is cancelled on the router (the order cancel screen), not by its nonce.
        val details = currentDetails
        // A Fusion order's cancel is asked first in its dialog, whose "cancel" result confirms it.
        if (details != null && details.isFusion && !details.orderHash.isNullOrEmpty()) {
            return navigate(CancelFusionAction(arguments.chainId, details.orderHash, getDetailsType()))
        }
        // Reached only when the event is not a Fusion order with an order hash.
        if (details != null && details.isLimitOrder && !details.orderHash.isNullOrEmpty()) {
            return navigator.openActivityTxConfirmation(arguments.chainId, details.orderHash, getDetailsType())
        }
        // Plain transactions, orders without an order hash and not-yet-loaded events all go here.
        // The hash may still be null when neither source has one.
        navigator.openTxChangeSummary(arguments.chainId, currentDetails?.hash ?: arguments.hash, getDetailsType())
    }

    fun onSpeedUpClicked() {
        // Speed-up always goes by transaction hash, whatever the event type.
        navigator.openTxChangeDetails(arguments.chainId, currentDetails?.hash ?: arguments.hash, getDetailsType())
    }

    fun onReloadClicked() {
        // Only the content goes back to loading, so the header stays visible during the reload.
        actionsState.value = ContentState.LoadingContent
        loadJob?.cancel()
        // allowError is true, so a failed reload shows ErrorContent.
        loadJob = launchJob { loadDetails(allowError = true, useCache = false) }
    }

    /**
     * A tap on the stalled notice (the row GetHistoryDetailsUseCaseImpl adds to a pending event)
     * opens the stalled-transaction sheet; a tap on a limit order's fills row opens the fills.
     */
    fun onItemClicked(item: Any) {
        // The limit order's order-fill row (a chevron row) opens the order's fills.
        val details = currentDetails
        // Any ChipItem tap on a limit order opens its fills, keyed by the order id rather than a
        // hash.
        if (item is ChipItem && details != null && details.isLimitOrder) {
            return navigate(ToFills(HistoryLimitOrderFillsArguments(arguments.chainId, details.id)))
        }
        // Without any hash, even the stalled row tap does nothing.
        val hash = currentDetails?.hash ?: arguments.hash ?: return
        // The stalled row is recognised by comparing its title with the localized string, so a
        // change to that title would stop the tap from opening the sheet.
        if (item is ConfirmRow && item.title == application.getString(R.string.transaction_stalled)) {
            navigate(ToTransactionStalled(TransactionStalledArguments(arguments.chainId, hash)))
        }
    }

    /**
     * The header is seeded only when title, status and timestamp are all saved. It keeps a null
     * statusTitle and isTransaction false until loadDetails replaces it.
     */
    init {
        val savedTitle = arguments.title
        val savedStatus = arguments.status
        val savedTimestamp = arguments.timestampMs
        if (savedTitle != null && savedStatus != null && savedTimestamp != null) {
            uiState.value = HeaderState.HeaderData(
                title = savedTitle,
                status = savedStatus,
                statusTitle = null,
                timestampMs = savedTimestamp.toLong(),
                isTransaction = false
            )
        }
        // Started once for the lifetime of the view model.
        launchJob { pollPendingStatus() }
        // The first emission is the current value; only later changes are handled.
        // Runs on the IO dispatcher within viewModelScope, so collection stops when the view model
        // is cleared.
        addressBookRepository.observeTotal()
            .distinctUntilChanged()
            .drop(1)
            .onEach { chainIdCollector(it) }
            .launchIn(viewModelScope + Dispatchers.IO)
    }
}
