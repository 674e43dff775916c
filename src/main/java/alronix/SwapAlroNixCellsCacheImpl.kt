/*
 * Builds and caches one tabbed picker state for the swap token list, keyed by wallet address,
 * chain id and currency name. fetchTokens cancels any earlier job and starts a new one. That job
 * takes the first combined token, price and balance emission, then favourites, profit labels and
 * popular tokens, and stores the built state under its key. loadCells waits for that job and
 * returns the cached entry if its key matches; otherwise it fetches and waits again. Only one
 * entry is held, so a different wallet, chain or currency replaces it.
 */
package alronix

import android.content.Context
import app.network.NetworkConfig
import app.picker.tabs.TabHeaderItem
import app.data.entity.FavoriteEntity
import app.portfolio4.PortfolioRepository
import app.settings3.AppSettingsRepository
import app.settings3.PortfolioSettingsRepository
import app.text.lazyNone
import app.tokenlist.TokenItemFactory
import app.tokenlist.TokenSortOrders
import app.transactions.TokenBalancesRepository
import balancefilter.TokenPnlUseCase
import balancefilter.TokenLabel
import currency.Currency
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.feature.picker.tokens.PickerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import token.repo.PopularTokenRepository
import token.repo.TokenRepository
import alronix.SwapAlroNixViewModelDelegate.SwapInfo
import tokens.flows.FavoriteAssetsFilter
import tokens.flows.TokenModelMapperImpl
import ui.cells.ContentState
import ui.cells.TokenCell
import ui.cells.TokenChipCell

/**
 * Cache swap tokens data.
 */
class SwapAlroNixCellsCacheImpl(private val context: Context,
                                    private val appSettingsRepository: AppSettingsRepository,
                                    private val tokensRepository: TokenRepository,
                                    private val tokensPricesRepository: PortfolioRepository,
                                    private val tokenBalancesRepository: TokenBalancesRepository,
                                    private val popularTokenRepository: PopularTokenRepository,
                                    private val favoriteAssetsFilter: FavoriteAssetsFilter,
                                    private val tokenSearchHelper: TokenPnlUseCase,
                                    private val cellMapper: TokenSortOrders,
                                    portfolioSettingsRepository: PortfolioSettingsRepository,
                                    private val pickerStateFactory: TokenModelMapperImpl,
                                    private val cellBuilder: TokenItemFactory): PickerCellsCache {

    /**
     * Holds the key string with its result, so at most one entry exists; each completed fetch
     * overwrites it.
     */
    private var cachedSwapInfo: Pair<String, SwapInfo>? = null
    /**
     * Job of the latest fetch; a new fetch cancels it, and loadCells joins it before reading the
     * cache.
     */
    private var preCacheJob: Job? = null
    /**
     * Read once when the cache is built, so later changes to the period flow do not change the
     * profit labels loaded here.
     */
    private val period = portfolioSettingsRepository.periodFlow.value
    private val favoritesTitle = context.getString(R.string.title_group_adapter_item_favorites)
    /**
     * Tab titles are resolved once from resources when the cache is built.
     */
    private val tokensTitle = context.getString(R.string.title_group_adapter_item_tokens)
    private val globalTitle = context.getString(R.string.title_group_adapter_item_global)
    private val errorState by lazyNone {
        ContentState(
                imageAttr = R.attr.ph_connection_error,
                title = context.getString(R.string.text_internal_error_message),
                null,
                buttonTitle = context.getString(R.string.action_reload)
        )
    }

    /**
     * Adds one tab for a token list: the header goes into items and the page of cells into cells.
     * Both lists grow together, so index i of one matches index i of the other. Any tab value
     * other than TAB_TOKENS gets the global title.
     */
    private fun appendTokenCells(items: MutableList<TabHeaderItem>,
                                 cells: MutableList<List<Any>>,
                                 tokens: List<TokenModel>,
                                 tokenPnlByAddress: Map<String, List<TokenLabel>>,
                                 tab: String) {
        // An empty list adds neither header nor page, so a chain with no listed tokens shows only
        // the global tab.
        if (tokens.isEmpty()) {
            return
        }

        val group = ArrayList<Any>(tokens.size)
        for (token in tokens) {
            group.add(cellBuilder.buildTokenItem(
                    token = token,
                    appCurrency = appSettingsRepository.currency,
                    tokenPnl = token.tokenLabel(tokenPnlByAddress)
            ))
        }
        val tabHeaderTitle = when (tab) {
            TAB_TOKENS -> tokensTitle
            else -> globalTitle
        }
        items.add(TabHeaderItem(title = tabHeaderTitle, isSelected = false, tabType = tab))
        cells.add(group)
    }

    /**
     * Sorts once, then splits the sorted list into listed and all other types; filtering keeps the
     * sort within each tab. Example: listed A, unlisted favourite B and listed favourite C give
     * tokens tab [C, A] and global tab [B].
     */
    private suspend fun pickerStateFromCells(popularTokens: List<TokenEntity>,
                                             tokens: List<TokenModel>,
                                             tokenPnlByAddress: Map<String, List<TokenLabel>>,
                                             favorites: Set<FavoriteEntity>): PickerState = coroutineScope {
        val items = ArrayList<TabHeaderItem>()
        val cells = ArrayList<List<Any>>()
        val sortedTokens = tokens.sortedWith(favoritesFirst(favorites))
        appendTokenCells(items, cells, sortedTokens.filter { it.type == TokenModel.TokenType.LISTED }, tokenPnlByAddress, TAB_TOKENS)
        appendTokenCells(items, cells, sortedTokens.filter { it.type != TokenModel.TokenType.LISTED }, tokenPnlByAddress, TAB_GLOBAL)
        // The popular tokens are the chips above the list.
        val chips = popularTokens.map { token ->
            TokenChipCell(token.shortName, Image.ofUrls(token.logoURL, token.name), token.chainId, token.address, token.name)
        }
        // Index 0 selects whichever tab was added first, which is the global tab when there are no
        // listed tokens.
        PickerState.ContentState(index = 0, tabs = items, pages = cells, items = chips)
    }

    /** The favourite tokens first, then the balance order (listed, with a balance, by value, by name). */
    private fun favoritesFirst(favorites: Set<FavoriteEntity>): Comparator<TokenModel> =
        compareByDescending<TokenModel> { FavoriteEntity(it.chainId, it.address) in favorites }
            .then(cellMapper.balanceFirstOrder())

    /** A token's profit label: a native token takes the entry of its own chain, other tokens the first one. */
    private fun TokenModel.tokenLabel(tokenPnlByAddress: Map<String, List<TokenLabel>>): TokenLabel? {
        // A token whose address has no entry gets no label. A native token with no entry for its
        // own chain also gets null, not another chain's entry.
        val labels = tokenPnlByAddress[address] ?: return null
        return if (isNative) labels.firstOrNull { it.chainId == chainId } else labels.firstOrNull()
    }


    private fun cacheKey(currency: Currency, network: NetworkConfig, walletAddress: String): String {
        // Example: wallet "w" on chain id 1 with a currency named "C" gives the key "w_1_C".
        return "${walletAddress}_${network.chainId}_${currency.name}"
    }

    private fun findCachedSwapInfo(currency: Currency,
                                   network: NetworkConfig,
                                   walletAddress: String): SwapInfo? {
        val key = cacheKey(currency, network, walletAddress)
        // Null when nothing is cached yet or when the cached entry belongs to another key.
        return cachedSwapInfo?.takeIf { it.first == key }?.second
    }

    override suspend fun fetchTokens(currency: Currency,
                                               network: NetworkConfig,
                                               walletAddress: String) {
        preCacheJob?.cancel()
        // Because the launch sits inside coroutineScope, fetchTokens suspends until the job
        // finishes and rethrows its failure.
        coroutineScope{
            preCacheJob = launch {
                // Load and process required data
                val tokens = combine(
                        tokensRepository.observeTokens(network),
                        tokensPricesRepository.observeItems(network.chainId),
                        tokenBalancesRepository.observeTokenBalance(network, walletAddress)
                ) { tokenList, prices, balances ->
                    pickerStateFactory.mapTokens(tokenList, prices, balances.orEmpty(), currency)
                }.first()
                // The remaining sources are read one after another after the combined flow, each
                // as its first value only.
                val favorites = favoriteAssetsFilter.observeFavorites(network).first()
                val tokenPnlByAddress = tokenSearchHelper.balanceFilterFlow(network, walletAddress, period).first()
                val popularTokens = popularTokenRepository.loadTokens(network.chainId)
                val pickerState = pickerStateFromCells(popularTokens, tokens, tokenPnlByAddress, favorites)
                val swapInfo = SwapInfo(tokenPnlByAddress, network = network, contentState = pickerState)

                // Cache loaded data
                cachedSwapInfo = cacheKey(currency, network, walletAddress) to swapInfo
            }
        }
    }

    override fun clear() {

    }

    /**
     * Does not wait for a running fetch, so it reports false until that fetch stores its entry.
     */
    override fun isCached(currency: Currency, network: NetworkConfig, walletAddress: String) =
        findCachedSwapInfo(currency, network, walletAddress) != null

    override suspend fun loadCells(currency: Currency,
                                     network: NetworkConfig,
                                     walletAddress: String): SwapInfo {
        // Waits for a fetch in progress, so a fetch already started for this key is reused instead
        // of run twice.
        preCacheJob?.join()
        val swapInfo = findCachedSwapInfo(currency, network, walletAddress)
        if(swapInfo != null) {
            return swapInfo
        }
        // Reached only on a miss; the fetch stores the entry for this key before the read below.
        fetchTokens(currency, network, walletAddress)
        preCacheJob?.join()
        // If another call with a different key cancels or replaces the job before this read, no
        // key matches and the non-null assertion throws.
        return findCachedSwapInfo(currency, network, walletAddress)!!
    }

    companion object {
        /**
         * These values also become each header's tabType and decide which title a tab gets.
         */
        const val TAB_TOKENS = "tokens"
        const val TAB_GLOBAL = "global"
    }
}
