package alronix

import android.content.Context
import app.network.NetworkConfig
import app.picker.tabs.TabHeaderItem
import app.portfolio4.PortfolioRepository
import app.settings3.AppSettingsRepository
import app.settings3.ChartPeriodState
import app.text.lazyNone
import app.tokenlist.AssetsComparatorFactory
import app.tokenlist.TokenItemFactory
import app.transactions.TransactionDataSource
import assets.AssetTab
import currency.Currency
import io.lanrerex.android.R
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.feature.picker.tokens.PickerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import labels.tokenLabel
import pnl.PnlByToken
import search.TokenSearchHelper
import token.repo.PopularTokenRepository
import token.repo.TokenRepository
import alronix.SwapAlroNixViewModelDelegate.SwapInfo
import tokens.flows.FavoriteAssetsFilter
import tokens.flows.TokenModelMapperImpl
import ui.cells.ContentState

/**
 * Cache swap tokens data.
 */
class SwapAlroNixCellsCacheImpl(private val context: Context,
                                    private val appSettingsRepository: AppSettingsRepository,
                                    private val tokensRepository: TokenRepository,
                                    private val tokensPricesRepository: PortfolioRepository,
                                    private val tokenBalancesRepository: TransactionDataSource,
                                    private val popularTokenRepository: PopularTokenRepository,
                                    private val favoriteAssetsFilter: FavoriteAssetsFilter,
                                    private val tokenSearchHelper: TokenSearchHelper,
                                    private val cellMapper: AssetsComparatorFactory,
                                    portfolioSettingsRepository: ChartPeriodState,
                                    private val pickerStateFactory: TokenModelMapperImpl,
                                    private val cellBuilder: TokenItemFactory): ReceiveViewModel {

    /**
     * Holds one entry only: a newer pre-cache under a different key replaces it, so switching
     * wallet, network or currency drops the previous result.
     */
    private var cachedSwapInfo: Pair<String, SwapInfo>? = null
    private var preCacheJob: Job? = null
    /**
     * Read once at construction; later changes to the chart period are not seen by this cache, so
     * PnL keeps using the period captured here.
     */
    private val period = portfolioSettingsRepository.chartPeriod.value
    private val favoritesTitle = context.getString(R.string.title_group_adapter_item_favorites)
    private val tokensTitle = context.getString(R.string.title_group_adapter_item_tokens)
    private val globalTitle = context.getString(R.string.title_group_adapter_item_global)
    private val errorState by lazyNone {
        ContentState(
                errorImageResId = R.attr.ph_connection_error,
                errorText = context.getString(R.string.text_internal_error_message),
                null,
                actionText = context.getString(R.string.action_reload)
        )
    }

    private fun appendTokenCells(items: MutableList<TabHeaderItem>,
                                 cells: MutableList<List<TokenItem>>,
                                 tokens: List<TokenModel>,
                                 tokenPnlByAddress: Map<String, PnlByToken>,
                                 tab: AssetTab) {
        // An empty group adds neither a header nor a cell list, so items and cells stay the same
        // length and index-aligned.
        if (tokens.isEmpty()) {
            return
        }

        val group = ArrayList<TokenItem>(tokens.size)
        for (token in tokens) {
            group.add(cellBuilder.buildTokenItem(
                    token = token,
                    currency = appSettingsRepository.getCurrency(),
                    label = token.tokenLabel(tokenPnlByAddress),
                    isCustomToken = token.type != TokenModel.Type.LISTED
            ))
        }
        val tabHeaderTitle = when (tab) {
            AssetTab.Tokens -> tokensTitle
            else -> globalTitle
        }
        // The header and its cell list are appended together; index i in items describes index i
        // in cells.
        items.add(TabHeaderItem(title = tabHeaderTitle, tag = tab.label, false))
        cells.add(group)
    }

    private suspend fun pickerStateFromCells(popularTokens: List<PopularToken>,
                                             tokens: List<TokenModel>,
                                             tokenPnlByAddress: Map<String, PnlByToken>,
                                             favorites: Set<String>): PickerState = coroutineScope {
        val items = ArrayList<TabHeaderItem>()
        val cells = ArrayList<List<TokenItem>>()
        // Sorting once before filtering keeps the comparator's order, favorites included, inside
        // both the listed and the non-listed group.
        val sortedTokens = tokens.sortedWith(cellMapper.create(favorites))
        // Listed tokens always come first under the Tokens header; every other type goes to the
        // Global header and is marked custom.
        appendTokenCells(items, cells, sortedTokens.filter { it.type == TokenModel.Type.LISTED }, tokenPnlByAddress, AssetTab.Tokens)
        appendTokenCells(items, cells, sortedTokens.filter { it.type != TokenModel.Type.LISTED }, tokenPnlByAddress, AssetTab.Global)
        PickerState(items = items, cells = cells, popularTokens = popularTokens)
    }


    private fun cacheKey(currency: Currency, network: NetworkConfig, walletAddress: String): String {
        // Example: wallet "0xab", chain 1, currency USD gives "0xab_1_USD". Any change in the
        // three inputs misses the cache.
        return "${walletAddress}_${network.chainId}_${currency.name}"
    }

    private fun findCachedSwapInfo(currency: Currency,
                                   network: NetworkConfig,
                                   walletAddress: String): SwapInfo? {
        val key = cacheKey(currency, network, walletAddress)
        return cachedSwapInfo?.takeIf { it.first == key }?.second
    }

    override suspend fun preCacheTokensForSwap(currency: Currency,
                                               network: NetworkConfig,
                                               walletAddress: String) {
        // Cancels an earlier pre-cache so a slower, older load cannot overwrite the entry after a
        // newer one is written.
        preCacheJob?.cancel()
        // coroutineScope waits for the launched job, so this call returns only after the load
        // finishes or fails.
        coroutineScope{
            preCacheJob = launch {
                // Load and process required data
                val tokens = combine(
                        tokensRepository.observeTokens(network),
                        tokensPricesRepository.observeItems(network.chainId),
                        tokenBalancesRepository.observeBalances(network, walletAddress)
                ) { tokenList, prices, balances ->
                    pickerStateFactory.map(tokenList, prices, balances)
                }.first()
                val favorites = favoriteAssetsFilter.loadFavorites(network)
                val tokenPnlByAddress = tokenSearchHelper.loadTokenPnl(walletAddress, network, period)
                val popularTokens = popularTokenRepository.loadTokens(network.chainId)
                val pickerState = pickerStateFromCells(popularTokens, tokens, tokenPnlByAddress, favorites)
                val swapInfo = SwapInfo(tokenPnlByAddress, network = network, pickerState = pickerState)

                // Cache loaded data
                cachedSwapInfo = cacheKey(currency, network, walletAddress) to swapInfo
            }
        }
    }

    override fun clearCache() {

    }

    override fun isCached(currency: Currency, network: NetworkConfig, walletAddress: String) =
        findCachedSwapInfo(currency, network, walletAddress) != null

    override suspend fun getSwapInfo(currency: Currency,
                                     network: NetworkConfig,
                                     walletAddress: String): SwapInfo {
        // Waits for any running pre-cache so a load in progress for the same key is reused instead
        // of started again.
        preCacheJob?.join()
        val swapInfo = findCachedSwapInfo(currency, network, walletAddress)
        if(swapInfo != null) {
            return swapInfo
        }
        preCacheTokensForSwap(currency, network, walletAddress)
        preCacheJob?.join()
        // Throws if the load failed or was cancelled, since nothing was cached for this key.
        return findCachedSwapInfo(currency, network, walletAddress)!!
    }
}
