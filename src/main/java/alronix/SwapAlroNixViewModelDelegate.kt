/*
 * Runs the token picker for swaps and publishes its state as a StateFlow. initialize() must be
 * collected for any state to appear. It turns each favourite-assets change into cached cells,
 * swaps them for debounced search results while a query is set, and applies the chosen tab last.
 * Picking a token goes through runAction, which keeps the token and its action. The action runs at
 * once, or after a warning showcase whose button result arrives in onRequestResult.
 * dismissShowcase runs that kept action once and clears it.
 */
package alronix

import android.content.Context
import android.os.Bundle
import app.di2.ShowcaseNavigator
import app.hiddentokens.TokenListLoader
import app.hiddentokens.WarningDialogFromTokenUseCaseImpl
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.text.lazyNone
import app.tokenlist.TokenItemFactory
import balancefilter.TokenLabel
import app.util4.BrowserLauncher
import app.util4.CoroutineScopes
import app.util4.SingleLiveEvent
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.feature.picker.tokens.PickerState
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage
import ui.cells.ContentState
import ui.cells.TokenCell
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
    private val swapAlroNixCellsCache: PickerCellsCache,
    private val tokensFetcher: TokenListLoader,
    private val showcaseInfoProvider: WarningDialogFromTokenUseCaseImpl,
    private val cellFactory: TokenItemFactory,
    private val showcaseMessageHandler: ShowcaseNavigator,
): PickerDelegate {

    private val searchQueryFlow = MutableStateFlow("")
    override val searchState: StateFlow<String> = searchQueryFlow

    override fun setSearchQuery(query: String) {
        searchQueryFlow.value = query
    }

    private val selectedTab = MutableStateFlow(SwapAlroNixCellsCacheImpl.TAB_TOKENS)

    /**
     * Looks up the tab type by position in the current content state. If no content is shown or
     * the position is out of range, it falls back to the tokens tab. The new value re-runs the
     * last stage of initialize().
     */
    override fun selectTab(position: Int) {
        val tabs = (contentStateFlow.value as? PickerState.ContentState)?.tabs
        selectedTab.value = tabs?.getOrNull(position)?.tabType ?: SwapAlroNixCellsCacheImpl.TAB_TOKENS
    }

    private val contentStateFlow = MutableStateFlow<PickerState>(PickerState.LoadingState)
    override val pickerStateFlow: StateFlow<PickerState> = contentStateFlow

    private val resetEvents: SingleLiveEvent<Unit> = SingleLiveEvent()
    override val navigationEvents: SingleLiveEvent<Unit> = resetEvents

    /** The swap picker opens no other picker. */
    override fun navigateToTokenSelection() = Unit

    /**
     * Besides emptying the query, this fires a navigation event with no payload.
     */
    fun clearSearch() {
        searchQueryFlow.value = ""
        resetEvents.call()
    }

    /**
     * The three strings are joined by line breaks into one title, with no description or button,
     * so it fits as a trailing hint cell after search results.
     */
    private val emptyStateLazy = lazyNone {
        val note = buildString {
            appendLine(context.getString(R.string.text_token_picker_no_assets_found_description, appSettingsRepository.network.name))
            appendLine(context.getString(R.string.text_token_picker_recommendation_on_address_search))
            append(context.getString(R.string.action_token_picker_recommendation_on_address_search))
        }
        // The picker draws its messages as placeholder cells.
        ContentState(
            imageAttr = null,
            title = note,
            description = null,
            buttonTitle = null
        )
    }

    private val errorStateLazy = lazyNone {
        val note = context.getString(R.string.text_common_loading_error)
        ContentState(
            imageAttr = null,
            title = note,
            description = context.getString(R.string.text_common_loading_error_description),
            buttonTitle = context.getString(R.string.action_retry)
        )
    }

    /**
     * Set by showShowcaseIfNeeded for every token checked. It swaps the meaning of the two
     * showcase buttons in onRequestResult.
     */
    private var isCustomUnsafeToken = false
    private var selectedToken: TokenModel? = null
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Results without a button string are dropped. The reaction runs in the app scope after
     * SHOWCASE_DELAY_MS and reads selectedToken as it is then. For a CUSTOM_UNSAFE token the main
     * button opens the token's network link and the additional button runs the kept action; for
     * other tokens the roles are reversed. Unknown button values do nothing.
     */
    override fun onRequestResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            SWAP_TOKENS_SHOWCASE_REQUEST_KEY -> {
                val event = result.getString(RESULT_BUTTON) ?: return
                CoroutineScopes.appScope.launch {
                    delay(SHOWCASE_DELAY_MS)
                    when (event) {
                        MAIN_BUTTON_CLICK_RESULT -> {
                            if (isCustomUnsafeToken) {
                                selectedToken?.address?.let {
                                    BrowserLauncher.openNetworkLink(context, appSettingsRepository.network,
                                        it, appSettingsRepository.currentWalletAddress)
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
                                    BrowserLauncher.openNetworkLink(context, appSettingsRepository.network,
                                        it, appSettingsRepository.currentWalletAddress)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Items whose customData is not a TokenModel are ignored and nothing is kept. The warning
     * check comes first because it sets isCustomUnsafeToken. Token and action are stored before
     * either branch, so the showcase result can use them later.
     */
    override suspend fun runAction(item: TokenCell, action: () -> Unit) {
        val token = (item.customData as? TokenModel) ?: return
        val showcaseMessage = showShowcaseIfNeeded(token)
        selectedToken = token
        dismissCallback = action
        if (showcaseMessage == null) {
            dismissShowcase()
        } else {
            showcaseMessageHandler.showcaseMessage(showcaseMessage)
        }
    }

    override suspend fun initialize() {
        // Each stage uses flatMapLatest, so a new wallet/network emission or a new query cancels
        // work still running for the old one. flowOn moves all upstream work to the IO dispatcher,
        // while collectLatest writes each result to the state.
        getSwapInfoFlow()
            .flatMapLatest { swapInfo ->
                searchQueryFlow.debounce { if (it.isBlank()) 0L else SEARCH_DEBOUNCE_MS }.mapLatest { query ->
                    return@mapLatest if (query.isBlank()) {
                        val currentListState = contentStateFlow.value as? PickerState.ContentState
                        val listState = swapInfo.contentState as? PickerState.ContentState ?: return@mapLatest swapInfo.contentState
                        // Keeps the tab index the user was on if it still fits the cached tabs,
                        // otherwise 0. selectTab below sets the final index from selectedTab
                        // anyway.
                        val tab = currentListState?.index?.takeIf { it <= listState.tabs.size } ?: 0
                        listState.copy(index = tab)
                    } else {
                        // Loading is shown before the fetch, so the previous results don't stay on
                        // screen during the request.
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

    /**
     * Only ContentState is changed; other states pass through. An unknown key falls back to index
     * 0. Example: with tabs [tokens, other] and key "other", the index becomes 1 and only that tab
     * has isSelected = true.
     */
    private fun selectTab(content: PickerState, tabKey: String): PickerState {
        if (content !is PickerState.ContentState) return content
        var selected = content.tabs.indexOfFirst { it.tabType == tabKey }
        if (selected == -1) selected = 0
        val tabs = content.tabs.mapIndexed { index, tabModel -> tabModel.copy(isSelected = selected == index) }
        return content.copy(index = selected, tabs = tabs)
    }

    private suspend fun getSwapInfoFlow(): Flow<SwapInfo> {
        // The pair is destructured as wallet and network. Currency is read anew on each emission,
        // so the cache key follows the current setting.
        return appSettingsRepository.favoriteAssetsFlow.map { (currentWallet, network) ->
            // if we have cache, we should not show loading state
            if (!swapAlroNixCellsCache.isCached(appSettingsRepository.currency, network, currentWallet)) {
                contentStateFlow.value = PickerState.LoadingState
            }
            val currency = appSettingsRepository.currency
            return@map swapAlroNixCellsCache.loadCells(currency, network, currentWallet)
        }
    }

    /**
     * Search results form a flat list of cells with the query highlighted. Each cell carries the
     * token's PnL label from the cached map.
     */
    private suspend fun loadContent(network: NetworkConfig, pnlMap: Map<String, List<TokenLabel>>, searchQuery: String): PickerState {
        val tokens = try {
            tokensFetcher.fetchTokens(network, searchQuery)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return PickerState.ErrorState(listOf(errorStateLazy.value))
        }
        val cells = tokens.map { token ->
            cellFactory.buildTokenItem(token, appSettingsRepository.currency, token.getPnlLabel(pnlMap),
                highlightedText = searchQuery)
        }
        // No matches gives a message state with the no-assets text split into title, description
        // and button, rather than the joined hint cell.
        return if (cells.isEmpty()) {
            PickerState.MessageState(
                ContentState(
                    imageAttr = null,
                    title = context.getString(R.string.text_token_picker_no_assets_found_description, appSettingsRepository.network.name),
                    description = context.getString(R.string.text_token_picker_recommendation_on_address_search),
                    buttonTitle = context.getString(R.string.action_token_picker_recommendation_on_address_search)
                )
            )
        } else {
            // The no-assets hint cell is appended after non-empty results so address search is
            // still suggested. The results are the picker's one list page.
            PickerState.ErrorState(cells + emptyStateLazy.value)
        }
    }

    /**
     * Returns null when the token type is not warned of or the token is already allowed for its
     * chain. Example: a CUSTOM_WARNED token that isn't allowed gets a warning message, but once it
     * is allowed it gets null.
     */
    private suspend fun showShowcaseIfNeeded(token: TokenModel): ShowcaseInfoMessage? {
        val chain = NetworkConfig.ChainLookup2.fromChainId(token.chainId)
        val isAllowed = tokenSettingsRepository.isTokenAllowed(chain, token.address)
        isCustomUnsafeToken = token.type == TokenModel.TokenType.CUSTOM_UNSAFE
        if (token.type !in WARNED_TYPES || isAllowed)
            return null

        return showcaseInfoProvider.buildWarningMessage(token, isSelect = true, moreInfoKey = SWAP_TOKENS_SHOWCASE_REQUEST_KEY)
    }

    /** A token's profit label: a native token takes the entry of its own chain, other tokens the first one. */
    private fun TokenModel.getPnlLabel(pnlMap: Map<String, List<TokenLabel>>): TokenLabel? {
        // A token absent from the map gets no label. A native token whose list has no entry for
        // its own chain also gets none, even if the list isn't empty.
        val labels = pnlMap[address] ?: return null
        return if (isNative) labels.firstOrNull { it.chainId == chainId } else labels.firstOrNull()
    }

    /**
     * Clearing the callback after invoking it makes a repeated dismiss or a late showcase result a
     * no-op.
     */
    fun dismissShowcase() {
        dismissCallback?.invoke()
        dismissCallback = null
        selectedToken = null
    }

    /**
     * What the cache returns for one wallet, network and currency: the cached picker state, plus
     * the PnL map and network used for searches.
     */
    data class SwapInfo(
        val pnlMap: Map<String, List<TokenLabel>>,
        val network: NetworkConfig,
        val contentState: PickerState,
    )

    companion object {
        /** The token types the showcase warns of (WarningDialogFromTokenUseCaseImpl's). */
        private val WARNED_TYPES = setOf(TokenModel.TokenType.CUSTOM_WARNED, TokenModel.TokenType.CUSTOM_UNSAFE)
        /**
         * Wait after the last keystroke before a non-blank query is searched.
         */
        private const val SEARCH_DEBOUNCE_MS = 400L
        /**
         * Wait before reacting to a showcase button.
         */
        private const val SHOWCASE_DELAY_MS = 600L
        private const val SWAP_TOKENS_SHOWCASE_REQUEST_KEY = "swap_tokens_showcase_request_key"
        private const val RESULT_BUTTON = "button_clicked"
        private const val MAIN_BUTTON_CLICK_RESULT = "main_button_result"
        private const val ADDITIONAL_BUTTON_CLICK_RESULT = "additional_button_result"
    }
}
