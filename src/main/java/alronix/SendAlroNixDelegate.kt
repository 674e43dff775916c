/*
 * Builds and republishes the tabbed state of a picker listing a wallet's tokens, favorites, NFTs
 * and tag groups. initialize follows the current address and network pair and, for each pair,
 * resets to loading. It then combines NFTs, one snapshot of mapped token models, favorites, a
 * balance filter and debounced search text into a PickerState through buildPickerState, and
 * withSelectedTab marks the tab chosen through selectTab. Search text and tab choice live in
 * MutableStateFlows shared by the UI-facing setters and that pipeline, so the state moves past
 * LoadingState only while initialize is being collected.
 */
package alronix

import android.content.Context
import android.os.Bundle
import balancefilter.TokenPnlUseCase
import balancefilter.TokenLabel
import app.transactions.TokenBalancesRepository
import app.text.lazyNone
import tokens.flows.FavoriteAssetsFilter
import app.data.entity.FavoriteEntity
import balance.state.FeatureBlockedRepository
import onramp.settings.FeatureFlags
import history.HistoryRepository
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.entities.token.getTagTitle
import io.lanrerex.android.data.entities.token.is1inchStakingToken
import io.lanrerex.android.feature.picker.tokens.PickerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import items.PlaceholderItem
import ui.cells.TokenCell
import app.util4.SingleLiveEvent
import app.network.NetworkConfig
import ui.delegates.NftItem
import app.common.ext.isNullOrZero
import app.picker.tabs.TabHeaderItem
import pickerui.TokenPickerNavigator
import crypto.signature.ChartPeriod
import app.portfolio4.PortfolioRepository
import app.settings3.AppSettingsRepository
import app.settings3.PortfolioSettingsRepository
import app.tokenlist.TokenItemFactory
import app.tokenlist.TokenModelMapper
import app.tokenlist.TokenSortOrders
import token.repo.TokenRepository

internal class SendAlroNixDelegate(
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    portfolioSettingsRepository: PortfolioSettingsRepository,
    private val historyRepository: HistoryRepository,
    private val nftSettings: FeatureFlags?,
    private val tokensRepository: TokenRepository,
    private val tokensPricesRepository: PortfolioRepository,
    private val tokenBalancesRepository: TokenBalancesRepository,
    private val assetInfoSource: FavoriteAssetsFilter,
    private val balanceFilter: TokenPnlUseCase,
    private val tokenSorter: TokenSortOrders,
    private val getFeatureBlockedRepository: FeatureBlockedRepository,
    private val navigator: TokenPickerNavigator,
    private val portfolioSource: TokenModelMapper,
    private val tokenItemFactory: TokenItemFactory,
) : PickerDelegate {

    /**
     * Holds the raw query; the pipeline reads it through a 300 ms debounce, so a new query shows
     * in the state only once input has paused that long.
     */
    private val searchInput = MutableStateFlow("")
    override val searchState: StateFlow<String> = searchInput
    /**
     * Holds a tab type string rather than an index, so withSelectedTab can find the same tab again
     * in each rebuilt state even when the tabs before it appear or disappear.
     */
    private val selectedSection = MutableStateFlow(TAB_TOKENS)

    /**
     * Read once from periodFlow.value at construction; later period changes never reach the
     * balance filter flow that uses it.
     */
    private val portfolioSettings: ChartPeriod = portfolioSettingsRepository.periodFlow.value
    private val pickerState = MutableStateFlow<PickerState>(PickerState.LoadingState)
    override val pickerStateFlow: StateFlow<PickerState> = pickerState

    private val nftsTitle: String = context.getString(R.string.title_group_adapter_item_nfts)
    private val favoritesTitle: String = context.getString(R.string.title_group_adapter_item_favorites)
    private val tokensTitle: String = context.getString(R.string.title_group_adapter_item_tokens)

    /**
     * Built on first use and shared by both empty outcomes of buildPickerState.
     */
    private val emptyState: PlaceholderItem by lazyNone {
        PlaceholderItem(
            R.attr.ph_tokens_empty,
            context.getString(R.string.text_token_picker_no_tokens_found),
            null,
            null
        )
    }

    override val navigationEvents: SingleLiveEvent<Unit>? = null

    override fun onRequestResult(requestKey: String, result: Bundle) {}

    override fun setSearchQuery(query: String) {
        searchInput.value = query
    }

    /**
     * Resolves the position against the tabs of the current ContentState. Any other state, or an
     * out-of-range position, falls back to TAB_TOKENS. For example, position 1 with tabs [tokens,
     * favorites] stores "favorites".
     */
    override fun selectTab(position: Int) {
        val currentState = pickerState.value as? PickerState.ContentState
        val tabType = currentState?.tabs?.getOrNull(position)?.tabType ?: TAB_TOKENS
        selectedSection.value = tabType
    }

    override fun navigateToTokenSelection() {
        // When isLoading() is true the navigator opens NFT selection; otherwise it opens token
        // selection for the current network.
        if (getFeatureBlockedRepository.isLoading()) {
            navigator.showNftSelection()
        } else {
            navigator.showTokenSelection(appSettingsRepository.network)
        }
    }

    /**
     * Runs the action directly, with no extra step before or after it.
     */
    override suspend fun runAction(item: TokenCell, action: () -> Unit) {
        action.invoke()
    }

    /**
     * Suspends until cancelled. flowOn(Dispatchers.IO) moves everything upstream, including
     * getNfts and buildPickerState, onto IO. The second flatMapLatest re-applies the tab on each
     * selectedSection change without rebuilding the state.
     */
    override suspend fun initialize(): Unit = coroutineScope {
        // flatMapLatest cancels the previous wallet's pipeline as soon as a new address and
        // network pair arrives, so results for an old pair cannot overwrite the new one.
        appSettingsRepository.favoriteAssetsFlow
            .flatMapLatest { (address, network) ->
                pickerState.value = PickerState.LoadingState
                // an empty NFT list is emitted first so tokens do not wait for NFTs
                val nftsFlow = flow { emit(historyRepository.getNfts(network, address)) }
                    .onStart { emit(emptyList()) }
                // token models are built once per wallet and network
                val tokensFlow = combine(
                    tokensRepository.observeTokens(network),
                    tokensPricesRepository.observeItems(network.chainId),
                    tokenBalancesRepository.observeTokenBalance(network, address),
                ) { tokens, prices, balances ->
                    portfolioSource.mapTokens(tokens, prices, balances.orEmpty(), appSettingsRepository.currencyFlow.value)
                }.take(1)
                // combine emits only after all five sources have emitted at least once; the
                // debounce also delays the first search value by 300 ms. When the real NFT list
                // arrives, the whole state is rebuilt a second time.
                combine(
                    nftsFlow,
                    tokensFlow,
                    assetInfoSource.observeFavorites(network),
                    balanceFilter.balanceFilterFlow(network, address, portfolioSettings).distinctUntilChanged(),
                    searchInput.debounce(300L),
                ) { nfts, tokenModels, favoriteKeys, balancesByAddress, searchText ->
                    buildPickerState(network, nfts, tokenModels, favoriteKeys, balancesByAddress, searchText)
                }
            }
            .flatMapLatest { state ->
                selectedSection.map { tabType -> withSelectedTab(state, tabType) }
            }
            .onEach { pickerState.value = it }
            .flowOn(Dispatchers.IO)
            .collect()
    }

    /**
     * tabs and items are parallel lists, appended in the order tokens, favorites, NFT, then tag
     * groups, so tabs[i] always heads items[i].
     */
    private fun buildPickerState(
        network: NetworkConfig,
        nfts: List<NftItem>,
        tokenModels: List<TokenModel>,
        favoriteKeys: Set<FavoriteEntity>,
        balancesByAddress: Map<String, List<TokenLabel>>,
        searchText: String,
    ): PickerState {
        // Nothing to show at all, so the placeholder message is used instead of tabs.
        if (nfts.isEmpty() && tokenModels.isEmpty()) {
            return PickerState.MessageState(emptyState)
        }
        val tabs = mutableListOf<TabHeaderItem>()
        val items = mutableListOf<List<Any>>()
        val isSearching = searchText.isNotBlank()

        // Ordering switches with the search: listed-first while searching, balance-first
        // otherwise.
        val tokenOrder = if (isSearching) tokenSorter.listedFirstOrder() else tokenSorter.balanceFirstOrder()
        // A token is kept only if it is not tagged staking, is not a 1inch staking token, has a
        // nonzero balance, and matches the query by name or code, ignoring case. Zero-balance
        // tokens therefore never appear, even in search results.
        val filteredTokens = tokenModels.filter { token ->
            val isStaking = token.tokenTag == TAG_STAKING
            val hasBalance = token.assetModel != null && !token.assetModel?.assetBalance.isNullOrZero()
            !isStaking &&
                !token.is1inchStakingToken() &&
                hasBalance &&
                (
                    searchText.isBlank() ||
                        token.name.contains(searchText, true) ||
                        token.code.contains(searchText, true)
                    )
        }.sortedWith(tokenOrder)

        // Without a search every NFT is kept; with one, a match on id, item name or collection
        // name is enough, and a null name counts as no match.
        val filteredNfts = nfts.filter { nft ->
            if (isSearching) {
                val nameMatches = nft.itemName?.contains(searchText, true) ?: false
                val collectionMatches = nft.collectionName?.contains(searchText, true) ?: false
                nft.id.toString().contains(searchText, true) || nameMatches || collectionMatches
            } else {
                true
            }
        }

        if (filteredTokens.isNotEmpty()) {
            val tokenItems = filteredTokens.map { token ->
                tokenItemFactory.buildTokenItem(
                    token,
                    appSettingsRepository.currencyFlow.value,
                    findNativeBalance(token, balancesByAddress),
                    highlightedText = searchText
                )
            }
            tabs.add(TabHeaderItem(tokensTitle, false, TAB_TOKENS))
            items.add(tokenItems)
        }

        // Favorites come from filteredTokens, keyed by chainId and address, so a favorite with
        // zero balance or one that misses the search is left out.
        if (favoriteKeys.isNotEmpty()) {
            val favoriteItems = filteredTokens.mapNotNull { token ->
                if (favoriteKeys.contains(FavoriteEntity(token.chainId, token.address))) {
                    tokenItemFactory.buildTokenItem(
                        token,
                        appSettingsRepository.currencyFlow.value,
                        findNativeBalance(token, balancesByAddress),
                        highlightedText = searchText
                    )
                } else {
                    null
                }
            }
            if (favoriteItems.isNotEmpty()) {
                tabs.add(TabHeaderItem(favoritesTitle, false, TAB_FAVORITES))
                items.add(favoriteItems)
            }
        }

        // While searching, the NFT tab is added whenever no other tab exists or NFTs are enabled,
        // even with no matches, in which case a placeholder naming the network fills it. Without a
        // search it appears only when enabled and non-empty.
        if (isSearching) {
            if (tabs.isEmpty() || nftSettings?.isNftEnabled == true) {
                // the NFT tab takes the tokens title when it is the only tab
                val nftTabTitle = if (tabs.isEmpty()) tokensTitle else nftsTitle
                tabs.add(TabHeaderItem(nftTabTitle, false, TAB_NFT))
                var nftItems: List<Any> = filteredNfts
                if (filteredNfts.isEmpty()) {
                    nftItems = listOf(
                        PlaceholderItem(
                            R.attr.ph_nft_empty,
                            context.getString(R.string.text_token_picker_no_assets_found_description, network.name),
                            null,
                            null
                        )
                    )
                }
                items.add(nftItems)
            }
        } else if (nftSettings?.isNftEnabled == true && filteredNfts.isNotEmpty()) {
            tabs.add(TabHeaderItem(nftsTitle, false, TAB_NFT))
            items.add(filteredNfts)
        }

        // Groups the kept tokens by tag and skips the group whose tag equals TAB_TOKENS. A tag
        // with no title from getTagTitle, possibly a null tag, gets no tab; a null tag becomes an
        // empty tab type.
        for ((tag, taggedTokens) in filteredTokens.groupBy { it.tokenTag }) {
            if (tag != TAB_TOKENS) {
                val tagTitle = context.getTagTitle(tag)
                if (tagTitle != null) {
                    val taggedItems = taggedTokens.map { token ->
                        tokenItemFactory.buildTokenItem(
                            token,
                            appSettingsRepository.currencyFlow.value,
                            findNativeBalance(token, balancesByAddress),
                            highlightedText = searchText
                        )
                    }
                    if (taggedItems.isNotEmpty()) {
                        tabs.add(TabHeaderItem(tagTitle, false, tag.orEmpty()))
                        items.add(taggedItems)
                    }
                }
            }
        }

        // Reached when no tab was added, for example when only NFTs exist, nothing is being
        // searched and NFTs are disabled.
        if (items.isEmpty()) {
            return PickerState.MessageState(emptyState)
        }
        // The previous index is carried over when present and no greater than tabs.size, otherwise
        // 0; withSelectedTab then recomputes it from selectedSection.
        val previousIndex = (pickerState.value as? PickerState.ContentState)?.index
        val selectedIndex = if (previousIndex != null && previousIndex <= tabs.size) previousIndex else 0
        return PickerState.ContentState(selectedIndex, tabs, items, emptyList())
    }

    /**
     * Passes loading and message states through unchanged. For ContentState it looks up tabType,
     * using index 0 when absent, and copies every tab with isSelected true only at that index. For
     * example, tabs [tokens, nft] with tabType "favorites" select index 0.
     */
    private fun withSelectedTab(state: PickerState, tabType: String): PickerState {
        if (state !is PickerState.ContentState) {
            return state
        }
        var selectedIndex = state.tabs.indexOfFirst { it.tabType == tabType }
        if (selectedIndex == -1) {
            selectedIndex = 0
        }
        val tabs = state.tabs.mapIndexed { index, tab -> tab.copy(isSelected = selectedIndex == index) }
        return state.copy(index = selectedIndex, tabs = tabs)
    }

    // native tokens take the balance entry of their own chain, other tokens the first one
    private fun findNativeBalance(
        model: TokenModel,
        balancesByAddress: Map<String, List<TokenLabel>>,
    ): TokenLabel? {
        // Tokens without a positive balance, or with no entry under their address, get no balance
        // label.
        if (!model.hasPositiveAssetBalance()) {
            return null
        }
        val balances = balancesByAddress[model.address] ?: return null
        return if (model.isNative) {
            balances.firstOrNull { it.chainId == model.chainId }
        } else {
            balances.firstOrNull()
        }
    }

    /**
     * TAB_ values are the tab types that selectTab and withSelectedTab match; TAG_STAKING is
     * compared against tokenTag to drop staking tokens.
     */
    private companion object {
        const val TAB_TOKENS = "tokens"
        const val TAB_FAVORITES = "favorites"
        const val TAB_NFT = "nft"
        const val TAG_STAKING = "staking"
    }
}
