/*
 * Drives the paged transaction-history list screen. A paginator holds the page state and sends
 * events. processSideEffect turns each LoadPage into load(), which fetches pages through the page
 * loader, and passes each Error to the data controller. Changes of network, wallet address or
 * filter settings dispatch Reset, so paging restarts from the first page. Results from the screens
 * this class opens arrive in onFragmentResult, which edits the filter settings, refreshes a
 * transaction and then resets, or opens a follow-up screen. All controllers share viewModelScope
 * and the one paginator, so their work stops when the ViewModel is cleared.
 */
package io.lanrerex.android.feature.history.impl.list

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.history.HistoryRepository
import app.history.flow2.GetHistoryListUseCase
import app.history.flow2.HistoryFiltersMapper
import app.history.flow2.HistoryListUiItemMapper
import app.history.list.HistoryDataController
import app.history.list.HistoryFiltersController
import app.history.filter.HistoryFiltersButtonCallback
import app.history.filter.HistoryFiltersButtonUiItem
import app.history.filter.StatusView
import app.history.list.HistoryLoadingController
import controller.ListStateController
import app.base.BaseViewModel
import app.log2.AppLogger
import app.network.NetworkConfig
import app.navigation2.HistoryNavigator
import app.paging.Paginator
import app.settings3.AppSettingsRepository
import app.util4.ErrorMessages
import app.util4.SingleLiveEvent
import activity.ActivityCell
import activity.TransactionType
import balance.state.FeatureBlockedRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import io.lanrerex.android.domain.history.api.model.HistoryFiltersSettings
import io.lanrerex.android.domain.history.api.model.HistoryTokenFilter
import io.lanrerex.android.domain.history.api.model.LantaVanFilters
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import wallets.WalletsRepository
import popup.PopupMessageConfig
import token.repo.TokenRepository

/**
 * Implements the filter-button callback and StatusView, so the filter chip group calls back into
 * this class. The constructor only passes dependencies to the controllers built in the fields
 * below.
 */
internal class HistoryListViewModel(
    private val application: Application,
    walletsRepository: WalletsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val historyRepository: HistoryRepository,
    private val tokensRepository: TokenRepository,
    private val historyDataSource: GetHistoryListUseCase,
    itemMapper: HistoryListUiItemMapper,
    filtersMapper: HistoryFiltersMapper,
    private val navigator: HistoryNavigator,
    featureBlockedRepository: FeatureBlockedRepository,
    private val analytics: AnalyticsTracker,
) :
    BaseViewModel(), HistoryFiltersButtonCallback, StatusView {
    /**
     * The running page load. load() checks it to drop a duplicate next-page request, and cancels
     * it before starting any other load.
     */
    private var loadJob: Job? = null
    /**
     * The token lookup started by a "historyToken" result. A newer result cancels the older
     * lookup, so only the last chosen token can be applied.
     */
    private var historyJob: Job? = null

    /**
     * The page loader and the data controller receive this same instance, so an action dispatched
     * here is seen by both. It starts in Initial.
     */
    internal val paginator = Paginator<ActivityCell>(Paginator.PageState.Initial())
    private val pageLoader = HistoryLoadingController(
        paginator,
        appSettingsRepository,
        historyDataSource,
    )
    private val filtersController = HistoryFiltersController(
        application = application,
        scope = viewModelScope,
        analytics = analytics,
    )
    private val listStateHandler = ListStateController(
        appSettingsRepository = appSettingsRepository,
        historyDataSource = historyDataSource,
        scope = viewModelScope,
    )
    /**
     * Its arguments are the fields declared above. Kotlin runs property initializers in
     * declaration order, so these fields must stay above this one.
     */
    private val eventHandler = HistoryDataController(
        application = application,
        paginator = paginator,
        walletsRepository = walletsRepository,
        appSettingsRepository = appSettingsRepository,
        controller = filtersController,
        listStateHandler = listStateHandler,
        filtersMapper = filtersMapper,
        itemMapper = itemMapper,
        pageLoader = pageLoader,
        scope = viewModelScope,
    )

    private val mutableEvents = SingleLiveEvent<Unit>()
    val event: SingleLiveEvent<Unit> = mutableEvents

    /**
     * The second asLiveData argument is the timeout in milliseconds. Collection stops 2 ms after
     * the last observer leaves and restarts when a new one arrives.
     */
    val items = filtersController.uiStateFlow
        .flowOn(Dispatchers.IO)
        .asLiveData(viewModelScope.coroutineContext, 2)

    /**
     * load() reads this LiveData's current value on an unknown-host failure to decide whether to
     * show the retry popup.
     */
    val uiState = eventHandler.screenStateFlow
        .flowOn(Dispatchers.IO)
        .asLiveData(viewModelScope.coroutineContext, 2)

    val featureBlocked = featureBlockedRepository.isStale()

    init {
        // Resets the list when the network or the non-null wallet address changes. combine emits
        // first once both flows have a value, and drop(1) skips that emission, so the starting
        // values cause no reset. A wallet address turning null emits nothing.
        combine(
            appSettingsRepository.networkFlow,
            appSettingsRepository.currentWalletAddressFlow
                .filterNotNull(),
        ) { _, _ -> }
            .drop(1)
            .onEach { paginator.dispatch(Paginator.Action.Reset) }
            .launchIn(viewModelScope)

        // Every paginator event goes to processSideEffect. Paginator actions therefore lead back
        // into load() through this collector.
        paginator.events
            .onEach(::processSideEffect)
            .launchIn(viewModelScope)
        // Any change of filter settings restarts paging from the first page. drop(1) skips the
        // first emission, so starting collection does not reset the list.
        filtersController.settingsStateView
            .drop(1)
            .onEach {
                paginator.dispatch(Paginator.Action.Reset)
            }
            .launchIn(viewModelScope)
    }

    override fun onPostCreate() {
        listStateHandler.clearJob()
    }

    /**
     * Loads one page with pageLoader. fromTimestamp is the page key (null for the first page), and
     * isRefresh reloads in place. Only one load runs at a time: a new call cancels the previous
     * one, except that a next-page request is dropped while a load is still active.
     */
    fun load(
        fromTimestamp: Long?,
        isRefresh: Boolean,
        settings: HistoryFiltersSettings,
    ) {
        when {
            // Example: scrolling fires load(ts, false, s) twice. The second call sees loadJob
            // active and returns, so the page is not fetched twice. A refresh or a first-page call
            // instead cancels the running load.
            !isRefresh && fromTimestamp != null && loadJob?.isActive == true -> {
                return
            }

            else -> {
                loadJob?.cancel()
            }
        }
        // On the main thread, as the paginator's actions from the list (Reset, Start, Progress):
        // Paginator.dispatch is not atomic, and a load that the next one cancelled must not append
        // its page after the reset (launchJob's default is IO).
        loadJob = launchJob(Dispatchers.Main) {
            try {
                pageLoader.load(
                    startTimeMs = fromTimestamp,
                    isSoftRefresh = isRefresh,
                    filtersSettings = settings,
                )

                // Next pages and refreshes end here. The pending-item step below runs only for a
                // first-page, non-refresh load.
                if (fromTimestamp != null || isRefresh) return@launchJob

                // only the first page of a non-refresh load updates the stored history list
                val ownerAddress = appSettingsRepository.walletAddress() ?: return@launchJob
                val chainId = appSettingsRepository.getNetworkConfig().chainId
                // Pending items use the current chain, the current wallet and the same filter
                // settings as the page just loaded.
                val items = historyDataSource.getPendingUiItems(
                    chainId = chainId,
                    walletAddress = ownerAddress,
                    settings = settings,
                )
                listStateHandler.updateList(items, settings)
                eventHandler.refreshEvents.tryEmit(Unit)
            } catch (t: UnknownHostException) {
                // uiState.value is null before the LiveData has a value. Then currentState is
                // null, and a first-page failure shows the popup.
                val viewState = uiState.value as? ListState.ListLoaded
                val currentState = viewState?.items

                // a retry popup is shown for the first page unless the empty error state is already displayed
                val isCacheNotFound = fromTimestamp == null && currentState !is Paginator.PageState.EmptyError
                // Example: a next-page load (fromTimestamp = 1700) that fails with an unknown host
                // returns here with no popup. A first-page load continues to the popup unless
                // currentState is EmptyError.
                if (isCacheNotFound.not()) return@launchJob

                val message = ErrorMessages.getErrorMessage(application, t)
                val actionText = application.getString(R.string.action_retry)
                // The retry action calls load with the original arguments, including the filter
                // settings captured when this load began.
                postMessage(
                    PopupMessageConfig(
                        message = message,
                        action = PopupMessageConfig.PopupAction(
                            label = actionText,
                            iconRes = null,
                            onClick = {
                                load(
                                    fromTimestamp = fromTimestamp,
                                    isRefresh = isRefresh,
                                    settings = settings,
                                )
                            },
                        ),
                    ),
                )
            } catch (e: CancellationException) {
                // Rethrown so that a load cancelled by a newer one ends quietly instead of
                // reaching reportError below.
                throw e
            } catch (e: Throwable) {
                // Any other failure is logged and passed to pageLoader.reportError. Nothing is
                // rethrown, so the job completes normally.
                AppLogger.error(e)
                pageLoader.reportError(e)
            }
        }
    }

    private fun processSideEffect(sideEffect: Paginator.Event) {
        // Both branches read the filter settings current when the event arrives, not those of the
        // load that caused it. For LoadPage, the key must be a Long or null, or the cast throws.
        // For Error, the fallback reloads the first page as a non-refresh load.
        when (sideEffect) {
            // Start reloads the pages in place (a refresh); Reset and Progress load from the key.
            is Paginator.Event.LoadPage -> {
                load(
                    fromTimestamp = sideEffect.key as Long?,
                    isRefresh = sideEffect.fromAction == Paginator.Action.Start,
                    settings = filtersController.settingsStateView.value,
                )
            }

            is Paginator.Event.Error -> eventHandler.handleError(
                t = sideEffect.error,
                isRefresh = paginator.state.value is Paginator.PageState.Refreshing,
                isFirstPage = paginator.state.value.hasNoData,
                onFallback = {
                    load(
                        fromTimestamp = null,
                        isRefresh = false,
                        settings = filtersController.settingsStateView.value,
                    )
                },
            )
        }
    }

    /**
     * A tapped row opens its details; the header shows the row's title, status and time until the
     * details arrive.
     */
    fun onItemClicked(item: ActivityCell) {
        // A null id is sent as an empty string.
        navigator.openHistoryDetails(
            orderId = item.chainId,
            timestamp = item.timeMs,
            orderHash = item.id.orEmpty(),
            address = item.hash,
            startDate = item.title,
            status = item.detailsStatus,
        )
    }

    /** A tap on a filter chip: the period chip opens the period picker, the type chip the type picker, the scam chip the scam filters. */
    override fun onButtonClick(item: HistoryFiltersButtonUiItem) {
        // Ids not listed here are ignored.
        when (item.id) {
            FILTER_ID_PERIOD -> navigator.openHistoryScreen()
            FILTER_ID_TRANSACTION_TYPE -> navigator.openHistoryType(filtersController.settingsStateView.value.transactionType)
            // The type and scam pickers open with the current value, so they start from the active
            // filter.
            FILTER_ID_SCAM -> navigator.openScamFilters(filtersController.settingsStateView.value.scamFilters)
        }
    }

    /** A tap on a selected chip's close icon clears that filter. */
    override fun onButtonSelect(item: HistoryFiltersButtonUiItem) {
        when (item.id) {
            // Both period bounds are cleared in one copy, so settingsFlow gets a single new value.
            FILTER_ID_PERIOD -> filtersController.settingsFlow.value =
                filtersController.settingsFlow.value.copy(fromTimeMillis = null, toTimeMillis = null)
            // ALL clears the type filter. The scam chip has no clear branch, so selecting it does
            // nothing.
            FILTER_ID_TRANSACTION_TYPE -> filtersController.updateTransactionType(TransactionType.ALL)
        }
    }

    /** The filter group's settings button: the filters screen with the list's current filters. */
    override fun onSettingsClicked() {
        navigator.openHistoryFilters(filtersController.settingsStateView.value, false)
    }

    /** The filter group's search text. */
    override fun showMessage(errorMessage: String) = search(errorMessage)

    /**
     * StatusView's loading and dismiss calls are accepted and ignored.
     */
    override fun setLoading(loading: Boolean) = Unit

    override fun dismiss() = Unit

    /**
     * Each call cancels the previous search job before launching a new one. With fast typing, only
     * the latest query's update is left pending.
     */
    fun search(query: String) {
        filtersController.filterJob?.cancel()
        filtersController.filterJob = viewModelScope.launch(Dispatchers.IO) {
            // copy keeps every other setting and replaces only the query.
            filtersController.settingsFlow.value = filtersController.settingsFlow.value.copy(query = query)
        }
    }

    /**
     * Routes results by request key after the base class has seen them. Unknown keys change
     * nothing here.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "historyToken" -> {
                // Bundle.getInt returns 0 for an absent key, so a chainId of 0 is treated as no
                // usable result.
                val chainId = result.getInt("chainId")
                val address = result.getString("address")
                if (chainId != 0 && address != null) {
                    historyJob?.cancel()
                    historyJob = launchJob {
                        // If the repository finds no token, the token filter stays unchanged.
                        val token = tokensRepository.getTokensByChain(NetworkConfig.byChainId(chainId), address) ?: return@launchJob
                        filtersController.updateTokenFilter(HistoryTokenFilter(token.chainId, token.address, token.name, token.shortName))
                    }
                }
            }

            "cancel" -> {
                val chainId = result.getInt("chainId")
                val orderHash = result.getString("orderHash")
                // A missing txType is passed on as an empty string.
                val txType = result.getString("txType").orEmpty()
                if (chainId != 0 && !orderHash.isNullOrEmpty()) {
                    navigator.openActivityTxConfirmation(
                        id = chainId,
                        orderHash = orderHash,
                        txType = txType,
                    )
                }
            }

            "speedUpTxSubmitted" -> {
                // The reset runs only after refreshTransaction returns, so the list reloads after
                // the transaction is refreshed. It runs on Main, like the other paginator
                // dispatches from load.
                result.getString("hash")?.takeIf { it.isNotEmpty() }
                    ?.let { transactionHash ->
                        val chainId = result.getInt("chainId")
                        launchJob(Dispatchers.Main) {
                            historyRepository.refreshTransaction(
                                chainId = chainId,
                                transactionHash = transactionHash,
                            )
                            paginator.dispatch(Paginator.Action.Reset)
                        }
                    }

                // This is checked apart from the hash, so a newTxInfo opens the submitted screen
                // even when no hash was sent.
                result.getParcelable<NewDalraNoInfo>("newTxInfo")
                    ?.let { newTxInfo ->
                        navigator.openTxSubmitted(newTxInfo)
                    }
            }

            "eventRemoved" -> {
                paginator.dispatch(Paginator.Action.Reset)
            }

            "period" -> {
                // getLong returns 0 for an absent key. Both bounds must be non-zero, or the period
                // filter stays as it was.
                val fromTimestamp = result.getLong("fromTimestamp")
                val toTimestamp = result.getLong("toTimestamp")

                if (fromTimestamp != 0L && toTimestamp != 0L) {
                    filtersController.settingsFlow.value = filtersController.settingsFlow.value
                        .copy(
                            fromTimeMillis = fromTimestamp,
                            toTimeMillis = toTimestamp,
                        )
                }
            }

            "filters" -> {
                // Replaces the whole settings value, including query and period, with the result
                // from the filters screen.
                val period = result.getParcelable<HistoryFiltersSettings>("filters")
                if (period != null) {
                    filtersController.settingsFlow.value = period
                }
            }

            "cancelOrderSubmitted",
            "cancelTxSubmitted",
            -> {
                // Read once, because both the refresh and the navigation below use it.
                val chainId = result.getInt("chainId")

                result.getString("hash")?.takeIf { it.isNotEmpty() }
                    ?.let { transactionHash ->
                        launchJob(Dispatchers.Main) {
                            historyRepository.refreshTransaction(
                                chainId = chainId,
                                transactionHash = transactionHash,
                            )
                            paginator.dispatch(Paginator.Action.Reset)
                        }
                    }

                // cancelOrderSubmitted opens the common submitted screen. cancelTxSubmitted opens
                // the send-submitted screen with the chain's native token address and the current
                // wallet.
                result.getString("cancellationHash")?.takeIf { it.isNotEmpty() }
                    ?.let { cancellationHash ->
                        if (requestKey == "cancelOrderSubmitted") {
                            navigator.openCommonTxSubmitted(
                                orderId = chainId,
                                hash = cancellationHash,
                            )
                        } else {
                            navigator.openSendTxSubmitted(
                                orderId = chainId,
                                hash = cancellationHash,
                                tokenAddress = NetworkConfig.byChainId(chainId).nativeToken.address,
                                receiverWalletAddress = appSettingsRepository.walletAddress()!!,
                            )
                        }
                    }
            }

            "scamFilters" -> {
                // A missing scamFiltersArg leaves the scam filters unchanged.
                result.getParcelable<LantaVanFilters>("scamFiltersArg")?.let {
                    filtersController.updateScamFilters(it)
                }
            }

            "type" -> {
                // -1 marks an absent type. Any other value indexes TransactionType.entries, so 0
                // selects the first declared entry.
                val typeIndex = result.getInt("type", -1)
                if (typeIndex != -1) {
                    filtersController.updateTransactionType(TransactionType.entries[typeIndex])
                }
            }
        }
    }
}

/** The period, type and scam chips' ids (HistoryFiltersController's FILTER_ID_PERIOD, FILTER_ID_TRANSACTION_TYPE, FILTER_ID_SCAM). */
private const val FILTER_ID_PERIOD = 1
/**
 * onButtonClick and onButtonSelect compare these ids with HistoryFiltersButtonUiItem.id.
 */
private const val FILTER_ID_TRANSACTION_TYPE = 3
private const val FILTER_ID_SCAM = 5
