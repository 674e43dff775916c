/*
 * Loads the tokens that can be bought with fiat, fills them in using the price and asset
 * repositories, and publishes the result as a ViewState. One coroutine emits Loading, then the
 * Content built by loadTokens, or Error if loading throws. A second coroutine watches searchQuery
 * and, once Content exists, rebuilds its filtered list on each query while keeping the chain and
 * the full list. Both paths filter through filterTokens.
 */
package io.lanrerex.android.presentation.ui.brileria.token.list

import asset.AssetRepository
import asset.fill
import app.base.BaseViewModel
import blockchain.ChainRepositoryImpl
import cells.BuyTokenCell
import chain.ChainRepository
import balance.state.FeatureBlockedRepository
import fiat.BuyFiatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.network.NetworkConfig
import price.PriceRepository
import pricing.PriceRepositoryImpl
import app.settings3.AppSettingsRepository

class SolleTraViewModel(
    internal val buyFiatRepository: BuyFiatRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val assetRepository: AssetRepository,
    priceRepository: PriceRepositoryImpl,
    chainRepository: ChainRepositoryImpl,
    featureBlockedRepository: FeatureBlockedRepository,
) : BaseViewModel() {

    private val priceRepository: PriceRepository = priceRepository
    private val chainRepository: ChainRepository = chainRepository
    internal val featureBlockedRepository: FeatureBlockedRepository = featureBlockedRepository

    /**
     * Starts at Loading, and the query collector below ignores any state that is not Content, so
     * queries typed during loading are picked up only because loadTokens reads searchQuery.value
     * at the end.
     */
    val tokenListState = MutableStateFlow<ViewState>(ViewState.Loading)
    val tokenListStateFlow = tokenListState.asStateFlow()
    val searchQuery = MutableStateFlow("")

    init {
        launchJob {
            tokenListState.emit(ViewState.Loading)
            try {
                val tokens = loadTokens()
                tokenListState.emit(tokens)
            } catch (e: Exception) {
                tokenListState.emit(ViewState.Error)
            }
        }
        launchJob {
            searchQuery.collect { query ->
                (tokenListState.value as? ViewState.Content)?.let { content ->
                    tokenListState.emit(
                        ViewState.Content(
                            query,
                            content.selectedChain,
                            content.availableChains,
                            content.allTokens,
                            filterTokens(content.selectedChain, content.allTokens),
                        ),
                    )
                }
            }
        }

    }

    internal suspend fun loadTokens(): ViewState.Content {
        val tokens: List<BuyTokenCell> = buyFiatRepository.getBuyTokens()
        // fill runs on Dispatchers.Default, and no balance repository is supplied.
        val sortedTokens = withContext(Dispatchers.Default) {
            tokens.fill(
                priceRepository = priceRepository,
                balanceRepository = null,
                assetRepository = assetRepository,
            )
        }
        // Token chain ids with no NetworkConfig are dropped, and toSet removes duplicates while
        // keeping first-seen order; for example, ids 1, 56, 1 give two chains.
        val displayedChains =
            sortedTokens.mapNotNull { NetworkConfig.findById(it.chainId) }.toSet().toList()
        // The saved chain is preselected only when some token belongs to it
        val chain = if (displayedChains.any { it == appSettingsRepository.getNetworkConfig() }) {
            appSettingsRepository.getNetworkConfig()
        } else {
            null
        }
        return ViewState.Content(
            searchQuery.value,
            chain,
            displayedChains,
            sortedTokens,
            filterTokens(chain, sortedTokens),
        )
    }

    fun filterTokens(
        chain: NetworkConfig?,
        tokens: List<BuyTokenCell>,
    ): List<BuyTokenCell> {
        // The query comes from searchQuery at call time rather than from a parameter.
        val query = searchQuery.value

        var filteredTokens = tokens
        // A null chain skips the chain filter, and a blank query skips the text filter below, so
        // null with "  " returns the input list.
        chain?.let { filteredTokens = filteredTokens.filter { it.chainId == chain.chainId } }
        if (query.isNotBlank()) {
            filteredTokens = filteredTokens.filter {
                // Matches by case-insensitive substring on symbol or name; for example, "eth"
                // keeps a token with symbol "ETH" or name "Ethereum".
                it.amounts.symbol.contains(query, ignoreCase = true) || it.name.contains(
                    query,
                    ignoreCase = true,
                )
            }
        }
        return filteredTokens
    }
}
