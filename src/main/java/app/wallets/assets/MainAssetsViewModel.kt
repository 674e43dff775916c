/*
 * Drives the home screen's asset list for the current wallet address and the picked network, where
 * no network picked means all networks. Settings flows feed walletListFlow, and every change to it
 * restarts the tab building and the selected tab's content. Both read the shared loadingState,
 * which refresh() sets at once and which its job clears when it completes. refresh() fetches NFTs
 * or token balances by categoryFilter, counts each network's failures across refreshes in
 * tokenCounts, and posts one-off states to uiState. onFragmentResult acts on dialog results: it
 * shows the tutorial, adds a picked token, hides a custom token, or navigates after a wallet is
 * deleted.
 */
package app.wallets.assets

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.drive.DriveBackupRestoreUseCase
import app.transactions.TokenBalancesRepository
import app.base.BaseViewModel
import crypto.signature.ChartPeriod
import balance.state.FeatureBlockedRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import model.AssetTab
import model.AssetTabItem
import app.assets.tab.MainAssetsTabState
import tokens.flows.FavoriteAssetsFilter
import app.navigation.args.NavigationRequest
import app.network.NetworkConfig
import app.wallet.dao.WalletRecordDao
import app.assets.NftTabUseCaseImpl
import pnl.portfolio.TokenPnlUseCaseImpl
import popup.PopupMessageConfig
import app.wallet.usecase.StartWalletDataRefreshingUseCaseImpl
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.settings3.PortfolioSettingsRepository
import event.WalletDataRefreshingEvent as AssetsUiState
import app.assets.MainScreenAssetsTabsUseCase
import app.assets.MainScreenTabsUseCase
import app.tags.domain.TokenTagIndexProvider
import token.repo.TokenRepository
import usecase.AddCustomTokenUseCase
import customtokens.CustomTokenRepository as RemoveCustomTokenUseCase
import app.util4.FeatureFlags
import app.diff.FetchMode
import app.model3.HistorySort
import app.util4.CoroutineScopes
import app.util4.CrashReporter
import app.util4.SingleLiveEvent
import wallets.WalletsRepository
import java.util.concurrent.atomic.AtomicBoolean

/**
 * assetsTabsUseCase and nftTabUseCase are plain constructor parameters, read only by the property
 * initializers below.
 */
class MainAssetsViewModel(
    private val application: Application,
    val appSettingsRepository: AppSettingsRepository,
    val assetsSettingsRepository: AssetsSettingsRepository,
    private val walletsRepository: WalletsRepository,
    val tokenBalancesRepository: TokenBalancesRepository,
    private val nftRepository: WalletRecordDao,
    private val startWalletDataRefreshingUseCase: StartWalletDataRefreshingUseCaseImpl,
    private val tokenTagIndexProvider: TokenTagIndexProvider,
    private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
    private val addCustomTokenUseCase: AddCustomTokenUseCase,
    private val removeCustomTokenUseCase: RemoveCustomTokenUseCase,
    val analytics: AnalyticsTracker,
    private val featureFlags: FeatureFlags,
    val getFeatureBlockedRepository: FeatureBlockedRepository,
    private val portfolioSettingsRepository: PortfolioSettingsRepository,
    tokenRepository: TokenRepository,
    private val tokenBalanceFetcher: MainScreenAssetsTabsUseCase,
    assetsTabsUseCase: MainScreenTabsUseCase,
    nftTabUseCase: NftTabUseCaseImpl,
    private val tokenPnlUseCase: TokenPnlUseCaseImpl,
) : BaseViewModel() {

    /**
     * The running refresh; its completion handler compares itself with this by identity to tell
     * whether a newer refresh has replaced it.
     */
    var refreshJob: Job? = null
        private set

    /**
     * Counts of consecutive failing refreshes per network, changed only inside refresh's job.
     */
    val tokenCounts = LinkedHashMap<NetworkConfig, Int>()

    /**
     * In refresh, "nft" picks the NFT fetch; any other value, the default "all" included,
     * refreshes token balances.
     */
    val categoryFilter = MutableStateFlow("all")

    /**
     * True from the moment refresh() is called until its job ends, unless a newer refresh took
     * over; it feeds both the tab builder and every AssetTabItem.
     */
    private val loadingState = MutableStateFlow(false)

    /**
     * Receives Loading, Success, NetworksError and Error from refresh and its completion handler.
     */
    private val uiStateLiveData = SingleLiveEvent<AssetsUiState>()
    val uiState: LiveData<AssetsUiState> = uiStateLiveData

    /**
     * The first value is a last update time read from tokenBalancesRepository; the second is
     * always null here.
     */
    private val chainSelector = MutableLiveData<Pair<Long, String?>>()
    val chainSelectorLiveData: LiveData<Pair<Long, String?>> = chainSelector

    private var searchQuery: String = ""

    private val walletStateFlow = combine(
        appSettingsRepository.currentWalletAddressFlow.filterNotNull(),
        appSettingsRepository.networkFlow,
        portfolioSettingsRepository.periodFlow
    ) { wallets, wallet, period ->
        PeriodFilterState(
            wallet = wallet,
            walletAddress = wallets,
            period = period,
            isLoading = false,
            isSelected = false
        )
    }

    /**
     * The lambda's first parameter holds the address and the second the main network, which is
     * null when no network is picked; every consumer uses flatMapLatest, so a new wallet or
     * network cancels the old observations.
     */
    private val walletListFlow = combine(
        appSettingsRepository.currentWalletAddressFlow.filterNotNull(),
        appSettingsRepository.mainNetworkFlow
    ) { wallets, wallet ->
        WalletState(
            wallet = wallet,
            walletAddress = wallets,
            isLoading = false,
            isSelected = false
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val assetsCategoriesFlow: Flow<List<MainAssetsTabState>> = walletListFlow.flatMapLatest { state ->
        val loaded = AtomicBoolean(false)
        // Emits an empty list if the tabs are not loaded within 200 ms
        val emptyFlow = flow {
            // loaded is shared between this timer and the combine lambda, which run in separate
            // coroutines under merge, hence the AtomicBoolean. If tabs arrive at 120 ms, the timer
            // finds loaded set and emits nothing. If they arrive at 500 ms, an empty list shows at
            // 200 ms and the tabs replace it later.
            delay(200L)
            if (!loaded.get()) {
                emit(emptyList<MainAssetsTabState>())
            }
        }
        // The tokens' profit labels of the chart period (the wallet's stored profit per token); the
        // rows are built once they are read (as a label alone does not redraw a row), none when they fail.
        val labelsFlow = portfolioSettingsRepository.periodFlow
            .flatMapLatest { period -> tokenPnlUseCase.observeTokenPnl(state.wallet, state.walletAddress, period) }
            .catch { emit(emptyMap()) }
        // The wallet's tokens as the home shows them with their profit labels, its favourites and
        // hidden tokens and the asset view settings; all networks (no network picked) is the
        // portfolio view. A network's group opened or closed (mainNetworkFlow) builds the tabs again.
        val tokenTabsFlow = combine(
            combine(tokenBalancesRepository.observeAssets(AssetTab("all", state.wallet, state.walletAddress)), labelsFlow, ::Pair),
            FavoriteAssetsFilter(assetsSettingsRepository).observeFavorites(state.wallet),
            assetsSettingsRepository.getCustomTokenFlow(state.wallet),
            assetsSettingsRepository.getAppSettingsFlow(),
            combine(loadingState, assetsSettingsRepository.mainNetworkFlow) { isLoading, _ -> isLoading },
        ) { (tokens, labels), favorites, hidden, settings, isLoading ->
            loaded.set(true)
            // Runs on every emission of any of the five sources, so a loadingState flip rebuilds
            // all tabs from the same tokens. The first argument is true when no network is picked.
            tokenBalanceFetcher(state.wallet == null, state.walletAddress, isLoading, settings, tokens, labels, favorites, hidden)
        }
        // The NFT tab (while the wallet holds NFTs) joins the token tabs in its tag's place; the
        // token tabs do not wait for it.
        val tabsFlow = combine(
            tokenTabsFlow,
            nftTabUseCase.observeNftTab(state.wallet, state.walletAddress).onStart { emit(null) }
        ) { tabs, nftTab ->
            if (nftTab == null) tabs else sortByTagIndex(tabs, nftTab)
        }
        // emptyFlow emits at most one empty list, and tabsFlow keeps emitting after it.
        merge(emptyFlow, tabsFlow)
    }

    /** The home's asset tabs (headers and pages), as the tab builder makes them. */
    val assetsTabsLiveData: LiveData<List<MainAssetsTabState>> = assetsCategoriesFlow
        .catch { CrashReporter.logException(it) }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    /**
     * The selected tab for the current address and network, restarted whenever walletListFlow
     * emits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val assetsFlow: Flow<AssetTab> = walletListFlow.flatMapLatest { state ->
        assetsTabsUseCase.observeSelectedTab(state.wallet, state.walletAddress)
    }

    private val assetsContent = MutableLiveData<AssetTabItem>()
    val assetsContentLiveData: LiveData<AssetTabItem> = assetsContent

    /**
     * Set to true by onFragmentResult when the customs tutorial is requested.
     */
    val tutorialShown = MutableStateFlow(false)

    /**
     * Because tutorialShown is a StateFlow, a collector that starts while it is true gets true at
     * once. That collector then sets it back to false and stops after that single value.
     */
    val tutorialFlow: Flow<Boolean> = tutorialShown
        .filter { it }
        .take(1)
        .onEach { tutorialShown.value = false }

    /**
     * Only the address decides the result: true when it is null or empty. The other three sources
     * only cause it to be checked again. Unlike walletListFlow, a null address is not filtered out
     * here.
     */
    private val emptyStateFlow = combine(
        appSettingsRepository.currentWalletAddressFlow,
        appSettingsRepository.mainNetworkFlow,
        assetsSettingsRepository.getAppSettingsFlow(),
        assetsSettingsRepository.getCustomTokenFlow(null)
    ) { wallets, selectedWallet, hideZero, show ->
        wallets.isNullOrEmpty()
    }

    val stateLiveData = emptyStateFlow.asLiveData()

    /**
     * For each selected tab, its assets are observed, and each asset list is paired with
     * loadingState, so a loading flip emits the same assets again with the new flag. flowOn moves
     * the upstream work to IO, while onEach runs in viewModelScope. The catch logs an upstream
     * error, after which this collection completes.
     */
    init {
        @OptIn(ExperimentalCoroutinesApi::class)
        assetsFlow
            .flatMapLatest { tab ->
                tokenBalancesRepository.observeAssets(tab).flatMapLatest { assets ->
                    loadingState.map { isLoading -> AssetTabItem(tab, assets, isLoading) }
                }
            }
            .catch { CrashReporter.logException(it) }
            .flowOn(Dispatchers.IO)
            .onEach { assetsContent.value = it }
            .launchIn(viewModelScope)
    }

    // Orders the tabs by their tag index; the extra tab, if any, is added before sorting
    private suspend fun sortByTagIndex(tabs: List<MainAssetsTabState>, extraTab: MainAssetsTabState?): List<MainAssetsTabState> {
        // With no token tabs, the extra tab is not added either, and the tag map is not built.
        if (tabs.isEmpty()) {
            return tabs
        }
        // Tabs are looked up by id, and sortedBy puts ids missing from the map, whose key is null,
        // first. For example, indexes {a=2, b=1} with tabs [a, x, b] give [x, b, a]; the sort is
        // stable among equal keys.
        val tagIndexes = tokenTagIndexProvider.buildTagIndexMap()
        return if (extraTab != null) {
            (tabs + extraTab).sortedBy { tagIndexes[it.id] }
        } else {
            tabs.sortedBy { tagIndexes[it.id] }
        }
    }

    /**
     * Never returns null; a missing address becomes an empty string.
     */
    fun getWalletAddress(): String {
        return appSettingsRepository.walletAddress().orEmpty()
    }

    fun refresh() {
        // Cancelling first keeps one refresh at a time. The old job's handler then sees a
        // CancellationException while refreshJob already points to the new job, so it leaves
        // loadingState alone.
        refreshJob?.cancel()
        // Set before the job starts, so the tabs and content show loading straight away.
        loadingState.value = true
        refreshJob = launchJob {
            // Show loading state
            uiStateLiveData.postValue(AssetsUiState.Loading)

            // Фетч в зависимости от активной вкладки
            when (categoryFilter.value) {
                "nft" -> {
                    // The NFT tab fetches the current address's NFTs from the API again; every
                    // other tab refreshes token balances.
                    nftRepository.getNftItems(null, getWalletAddress(), FetchMode.ONLY_API, HistorySort.RecentlyAdded)
                    // The NFT path neither touches tokenCounts nor posts NetworksError.
                    uiStateLiveData.postValue(AssetsUiState.Success)
                }
                else -> {
                    // The networks whose token refresh failed this time.
                    val failedNetworks = startWalletDataRefreshingUseCase.refreshTokens()
                    // The pull-to-refresh header's last update: the selected network's, or the
                    // oldest of all networks'.
                    val chainId = appSettingsRepository.mainNetwork?.chainId
                    // The time is fetched for the current address: the picked network's last
                    // update, or the oldest over all networks when none is picked.
                    chainSelector.postValue(Pair(if (chainId == null) tokenBalancesRepository.getOldestLastUpdate(getWalletAddress())
                        else tokenBalancesRepository.getLastUpdate(chainId, getWalletAddress()), null))
                    // Drops every network that did not fail this time, which resets its count.
                    tokenCounts.keys.retainAll(failedNetworks.toSet())
                    for (network in failedNetworks) {
                        // A network listed twice in failedNetworks is counted twice in this
                        // refresh.
                        tokenCounts[network] = (tokenCounts[network] ?: 0) + 1
                    }
                    // Failure counts build up across consecutive failing refreshes; a refresh in
                    // which a network does not fail resets its count.
                    // A network is reported only after failing in more than three refreshes; for
                    // example, after four failing refreshes its count is 4, so it is listed. The
                    // LinkedHashMap keeps these networks in the order of their first failure.
                    val counts = tokenCounts.filterValues { it > 3 }.keys.toList()
                    // Success is posted first, and NetworksError follows it only when some network
                    // passed the threshold.
                    uiStateLiveData.postValue(AssetsUiState.Success)
                    if (counts.isNotEmpty()) {
                        val tokensState = AssetsUiState.NetworksError(counts)
                        uiStateLiveData.postValue(tokensState)
                    }
                }
            }
        }.apply {
            // Cancelling a refresh, including replacing it with a new one, still reaches this
            // handler. A cancellation is logged but posts nothing, and loading is cleared unless
            // a newer refresh has replaced this one.
            invokeOnCompletion { error ->
                if (error != null) {
                    // Every completion with an error is logged, cancellations included.
                    CrashReporter.logThrowable(null, error)
                }
                if (error != null && error !is CancellationException) {
                    // Cancelling a refresh or replacing it never shows Error; only a real failure
                    // does.
                    uiStateLiveData.postValue(AssetsUiState.Error)
                }
                // Example: refresh A is replaced by B. A ends with a CancellationException while
                // refreshJob is B, so loading stays true until B ends.
                if (error !is CancellationException || refreshJob === this) {
                    loadingState.value = false
                }
            }
        }
        // Runs on the caller's thread just after the refresh is launched, whatever the refresh's
        // outcome. Its exceptions are logged, so refresh() itself does not throw them.
        try {
            driveBackupRestoreUseCase.triggerSync()
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "need_to_show_new_customs_tutorial") {
            // Only a true flag acts; false leaves tutorialShown unchanged.
            if (result.getBoolean("need_to_show_new_customs_tutorial")) {
                tutorialShown.value = true
            }
        } else if (requestKey == "hidden_token_list_picker") {
            // A missing name or token returns without saving anything.
            val newTokenName = result.getString("tokenName") ?: return
            val model = result.getParcelable<TokenModel>("pickedTokenInfo") ?: return
            // The message is built from the picked name before the save runs.
            val message = application.getString(R.string.text_non_listed_token_added, newTokenName)

            // The save runs in CoroutineScopes.appScope rather than viewModelScope, so clearing
            // this view model does not cancel it.
            val scope = CoroutineScopes.appScope
            scope.launch {
                // A null tags value becomes an empty list. The size category is computed from
                // providerNames with null treated as empty, while providerNames itself is stored
                // as given.
                addCustomTokenUseCase.saveTokens(
                    listOf(
                        TokenEntity(
                            model.address,
                            model.chainId,
                            model.name,
                            model.code,
                            model.decimals,
                            model.eip2612,
                            model.imageUrl,
                            model.tags?.toList() ?: emptyList(),
                            TokenEntity.sizeCategory(model.providerNames ?: emptyList<String>()),
                            model.providerNames
                        )
                    ),
                    false
                )
                // Posted only after saveTokens returns; if it throws, no popup appears.
                postMessage(PopupMessageConfig(message, R.id.bottomNavigationView))
            }
        } else {
            if (requestKey == "delete_custom_token_from_main_list_request") {
                // A missing address returns; a missing chainId reads as 0, the default of
                // Bundle.getInt.
                val tokenAddress = result.getString("address") ?: return
                val tokenChain = result.getInt("chainId")
                // Hiding runs on IO in viewModelScope, so it is cancelled if the view model is
                // cleared first.
                viewModelScope.launch(Dispatchers.IO) {
                    removeCustomTokenUseCase.hideToken(
                        tokenChain,
                        tokenAddress
                    )
                }
            } else {
                if (requestKey == "ConfirmDeleteDialog"){
                    if (result.getBoolean("ConfirmDelete")) {
                        // The number of active wallets left after the delete.
                        val walletIndex = walletsRepository.getActiveWalletsCount()
                        // With no active wallet left, the user goes to My Wallets when deleted
                        // wallets exist, or else to adding a wallet. With active wallets left, or
                        // when the delete is not confirmed, nothing happens, as with any unknown
                        // request key.
                        if (walletIndex <= 0) {
                            if (walletsRepository.getDeletedWalletsCount() > 0) {
                                navigate(NavigationRequest(R.id.toMyWallets))
                            } else {
                                navigate(NavigationRequest(R.id.toAddWalletEntryPoint))
                            }
                            return
                        }
                    }

                }
            }
        }
    }

    private class PeriodFilterState(
        val wallet: NetworkConfig,
        val walletAddress: String,
        val period: ChartPeriod,
        val isLoading: Boolean,
        val isSelected: Boolean
    )

    /**
     * The wallet is null when no network is picked; isLoading and isSelected are always false
     * where this is built.
     */
    private class WalletState(
        val wallet: NetworkConfig?,
        val walletAddress: String,
        val isLoading: Boolean,
        val isSelected: Boolean
    )
}
