package alronix

import android.content.Context
import android.os.Bundle
import app.assets.AssetTab
import app.di2.ShowcaseNavigator
import app.hiddentokens.TokenListLoader
import app.hiddentokens.WarningDialogFromTokenUseCaseImpl
import app.network.NetworkConfig
import app.pnl.TokenLabel
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.text.lazyNone
import app.tokenlist.TokenItemFactory
import app.tokens.getPnlLabel
import app.util4.BrowserLauncher
import app.util4.CoroutineScopes
import app.util4.SingleLiveEvent
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.feature.picker.tokens.PickerState
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import ui.cells.ContentState
import ui.cells.InfoStatusMessageCell
import ui.cells.TokenItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class SwapAlroNixViewModelDelegate(
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    private val tokenSettingsRepository: AssetsSettingsRepository,
    private val swapAlroNixCellsCache: ReceiveViewModel,
    private val tokensFetcher: TokenListLoader,
    private val showcaseInfoProvider: WarningDialogFromTokenUseCaseImpl,
    private val cellFactory: TokenItemFactory,
    private val showcaseMessageHandler: ShowcaseNavigator,
): PickerDelegate {

    override val searchQueryFlow = MutableStateFlow("")

    override fun setSearchQuery(query: String) {
        searchQueryFlow.value = query
    }

    private val selectedTab = MutableStateFlow(AssetTab.Tokens.tabType)

    override fun onTabSelected(position: Int) {
        // Positions are resolved against the tabs currently shown; with no content, or an index
        // out of range, the Tokens tab is used.
        val tabs = (contentStateFlow.value as? PickerState.ContentState)?.tabs
        selectedTab.value = tabs?.getOrNull(position)?.tabType ?: AssetTab.Tokens.tabType
    }

    override val contentStateFlow = MutableStateFlow<PickerState>(PickerState.LoadingState)

    override val resetEvents: SingleLiveEvent<Unit> = SingleLiveEvent()

    override fun clearSearch() {
        // Clears the query, which triggers an immediate reload of the cached list, and fires a
        // one-shot reset event.
        searchQueryFlow.value = ""
        resetEvents.call()
    }

    /**
     * Built only on first use; the network name is read then, so later network changes do not
     * update the text.
     */
    private val emptyStateLazy = lazyNone {
        val note = buildString {
            appendLine(context.getString(R.string.text_token_picker_no_assets_found_description, appSettingsRepository.getMainNetwork().name))
            appendLine(context.getString(R.string.text_token_picker_recommendation_on_address_search))
            append(context.getString(R.string.action_token_picker_recommendation_on_address_search))
        }
        InfoStatusMessageCell(
            ContentState(
                imageUrl = null,
                title = note
            )
        )
    }

    /**
     * Built once and reused for every load error.
     */
    private val errorStateLazy = lazyNone {
        val note = context.getString(R.string.text_common_loading_error)
        ContentState(
            title = note,
            description = context.getString(R.string.text_common_loading_error_description),
            buttonTitle = context.getString(R.string.action_retry)
        )
    }

    private var isCustomUnsafeToken = false
    private var selectedToken: TokenModel? = null
    private var dismissCallback: (() -> Unit)? = null

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            SWAP_TOKENS_SHOWCASE_REQUEST_KEY -> {
                val event = result.getString(RESULT_BUTTON) ?: return
                // Runs in the app scope, so the delayed action still happens if the caller's scope
                // ends.
                CoroutineScopes.appScope.launch {
                    // Waits 600 ms before acting on the button result.
                    delay(SHOWCASE_DELAY_MS)
                    when (event) {
                        MAIN_BUTTON_CLICK_RESULT -> {
                            // The two buttons swap roles for custom unsafe tokens: the main button
                            // opens the token's network link and the additional one dismisses, the
                            // reverse of other warned tokens.
                            if (isCustomUnsafeToken) {
                                selectedToken?.address?.let {
                                    BrowserLauncher.openNetworkLink(context, appSettingsRepository.getMainNetwork(),
                                        it, appSettingsRepository.getWalletAddress())
                                }
                            } else {
                                dismissShowcase()
                            }
                        }
                        ADDITIONAL_BUTTON_CLICK_RESULT -> {
                            if (isCustomUnsafeToken) {
                                dismissShowcase()
                            } else {
                                selectedToken?.address?.let {
                                    BrowserLauncher.openNetworkLink(context, appSettingsRepository.getMainNetwork(),
                                        it, appSettingsRepository.getWalletAddress())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override suspend fun onTokenSelected(item: TokenItem, action: () -> Unit) {
        val token = (item.customData as? TokenModel) ?: return
        val showcaseMessage = showShowcaseIfNeeded(token)
        // The token and callback are stored so that the showcase result can later open the link or
        // complete the selection.
        selectedToken = token
        dismissCallback = action
        // With no warning needed, the selection completes at once through the callback.
        if (showcaseMessage == null) {
            dismissShowcase()
        } else {
            showcaseMessageHandler.show(showcaseMessage)
        }
    }

    override suspend fun init() {
        getSwapInfoFlow()
            .flatMapLatest { swapInfo ->
                searchQueryFlow.debounce { if (it.isBlank()) 0L else SEARCH_DEBOUNCE_MS }.mapLatest { query ->
                    return@mapLatest if (query.isBlank()) {
                        val currentListState = contentStateFlow.value as? PickerState.ContentState
                        // A non-list state from the cache, such as loading or error, is passed
                        // through unchanged when the query is blank.
                        val listState = swapInfo.contentState as? PickerState.ContentState ?: return@mapLatest swapInfo.contentState
                        // Keeps the tab the user was on while the cached list is re-emitted; if
                        // there is no current list state, or the stored index exceeds the new tab
                        // count, it falls back to tab 0.
                        val tab = currentListState?.selectedTab?.takeIf { it <= listState.tabs.size } ?: 0
                        listState.copy(selectedTab = tab)
                    } else {
                        // Shows loading before the network search; mapLatest cancels an earlier
                        // search when a newer query arrives.
                        contentStateFlow.value = PickerState.LoadingState
                        loadContent(swapInfo.network, swapInfo.pnlMap, query)
                    }
                }
            }.flatMapLatest { content ->
                selectedTab.map {
                    selectTab(content, it)
                }
            }.flowOn(Dispatchers.IO).collectLatest {
                contentStateFlow.value = it
            }
    }

    private fun selectTab(content: PickerState, tabKey: String): PickerState {
        if (content !is PickerState.ContentState) return content
        var selected = content.tabs.indexOfFirst { it.tabType == tabKey }
        // An unknown tab key falls back to the first tab.
        if (selected == -1) selected = 0
        val tabs = content.tabs.mapIndexed { index, tabModel -> tabModel.withSelected(selected == index) }
        return content.copy(selectedTab = selected, tabs = tabs)
    }

    private suspend fun getSwapInfoFlow(): Flow<SwapInfo> {
        return appSettingsRepository.getAddressNetworkFlow().map { (currentWallet, network) ->
            // if we have cache, we should not show loading state
            if (!swapAlroNixCellsCache.hasCachedPnl(appSettingsRepository.getCurrency(), network, currentWallet)) {
                contentStateFlow.value = PickerState.LoadingState
            }
            val currency = appSettingsRepository.getCurrency()
            return@map swapAlroNixCellsCache.loadSwapInfo(currency, network, currentWallet)
        }
    }

    private suspend fun loadContent(network: NetworkConfig, pnlMap: Map<String, List<TokenLabel>>, searchQuery: String): PickerState {
        val tokens = try {
            tokensFetcher.fetchTokens(network, searchQuery)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other fetch failure becomes an error state with a retry button.
            return PickerState.ErrorState(errorStateLazy.value)
        }
        val cells = tokens.map { token ->
            cellFactory.buildSwapTokenItem(token, appSettingsRepository.getCurrency(), token.getPnlLabel(pnlMap),
                showBalance = true, showPnl = true, searchQuery = searchQuery)
        }
        // An empty result shows the same no-assets texts as separate title, description and
        // button, not as a list cell.
        return if (cells.isEmpty()) {
            PickerState.EmptyState(
                ContentState(
                    imageUrl = null,
                    title = context.getString(R.string.text_token_picker_no_assets_found_description, appSettingsRepository.getMainNetwork().name),
                    description = context.getString(R.string.text_token_picker_recommendation_on_address_search),
                    buttonTitle = context.getString(R.string.action_token_picker_recommendation_on_address_search)
                )
            )
        } else {
            // The no-assets hint cell is appended after non-empty results so address search is
            // still suggested.
            PickerState.ListState(cells + emptyStateLazy.value)
        }
    }

    private suspend fun showShowcaseIfNeeded(token: TokenModel): ShowcaseInfoMessage? {
        val chain = NetworkConfig.ChainLookup2.fromChainId(token.chainId)
        val isAllowed = tokenSettingsRepository.isTokenAllowed(chain, token.address)
        // Set for every selected token, even when no warning is shown, because the button handling
        // reads it later.
        isCustomUnsafeToken = token.type == TokenModel.TokenType.CUSTOM_UNSAFE
        // No warning when the token type needs none, or when the token is already allowed on its
        // chain.
        if (!token.type.requiresShowcase() || isAllowed)
            return null

        return showcaseInfoProvider.buildWarningMessage(token, isReceive = true, requestKey = SWAP_TOKENS_SHOWCASE_REQUEST_KEY)
    }

    fun dismissShowcase() {
        // The callback runs at most once; both references are cleared afterwards.
        dismissCallback?.invoke()
        dismissCallback = null
        selectedToken = null
    }

    /**
     * A cached result for one wallet, network and currency, with PnL labels used when building
     * search results.
     */
    data class SwapInfo(
        val pnlMap: Map<String, List<TokenLabel>>,
        val network: NetworkConfig,
        val contentState: PickerState,
    )

    companion object {
        private const val SEARCH_DEBOUNCE_MS = 400L
        private const val SHOWCASE_DELAY_MS = 600L
        private const val SWAP_TOKENS_SHOWCASE_REQUEST_KEY = "swap_tokens_showcase_request_key"
        private const val RESULT_BUTTON = "button_clicked"
        private const val MAIN_BUTTON_CLICK_RESULT = "main_button_result"
        private const val ADDITIONAL_BUTTON_CLICK_RESULT = "additional_button_result"
    }
}
