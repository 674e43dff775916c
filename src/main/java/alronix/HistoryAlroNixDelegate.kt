/*
 * Drives a token picker that lists tokens from history for the current wallet and network.
 * observeTokens chains these stages: it loads entities with prices and balances, filters them by a
 * debounced search query, and writes the resulting PickerState into uiState for the screen to read
 * through getUiState. setQuery feeds the same StateFlow that getQueryFlow exposes, so typing
 * re-filters the current token list without reloading it. Actions, fragment results, position
 * changes and clear do nothing beyond invoking the selection callback.
 */
package alronix

import android.content.Context
import android.os.Bundle
import app.history.flow2.CombineHistoryTokensLambda
import app.history.flow2.GetHistoryTokensUseCaseImpl
import app.history.flow2.GetTokenEntitiesFlowLambda
import app.history.flow2.RetryDelayLambda
import app.picker.tabs.TabHeaderItem
import app.settings3.AppSettingsRepository
import app.text.lazyNone
import app.tokenlist.TokenItemFactory
import app.tokenlist.TokenSortOrders
import app.util4.SingleLiveEvent
import io.lanrerex.android.R
import io.lanrerex.android.feature.picker.tokens.ActionCallback
import io.lanrerex.android.feature.picker.tokens.PickerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import ui.cells.ContentState
import ui.cells.TokenItem

internal class HistoryAlroNixDelegate(
    private val context: Context,
    private val appSettingsRepository: AppSettingsRepository,
    private val tokenConfig: TokenSortOrders,
    private val tokenItemFactory: TokenItemFactory,
    private val historyRepository: GetHistoryTokensUseCaseImpl
) : PickerDelegate {

    private val queryState = MutableStateFlow("")
    /**
     * This is the same object as queryState, not a debounced copy, so getQueryFlow sees every raw
     * query; the 250 ms debounce is applied only inside observeTokens.
     */
    private val debouncedQuery: MutableStateFlow<String> = queryState

    /**
     * Starts as LoadingState and is reset to it on every wallet or network change, so the screen
     * shows loading until the first combined result arrives.
     */
    private val uiState = MutableStateFlow<PickerState>(PickerState.LoadingState)
    private val uiStateFlow = uiState

    /**
     * Both placeholder states are built in lambdas and read through .value, so their strings are
     * resolved from context only when a state is actually needed.
     */
    private val errorState = lazyNone {
        ContentState(
            image = R.attr.ph_connection_error,
            title = context.getString(R.string.text_internal_error_message)
        )
    }

    private val emptySearchState = lazyNone {
        ContentState(
            image = R.attr.ph_search_empty,
            title = context.getString(R.string.title_history_search_empty),
            subtitle = context.getString(R.string.text_history_search_empty_description),
        )
    }

    private val historyTitle: String = context.getString(R.string.title_group_adapter_item_tokens)

    /**
     * Updates the search query.
     */
    override fun setQuery(query: String) {
        queryState.value = query
    }

    /**
     * Invokes the selection callback.
     */
    override suspend fun handleAction(
        token: TokenItem,
        onSelected: ActionCallback
    ) {
        // The token argument is ignored; selection is reported to the caller only through the
        // callback.
        onSelected.invoke()
    }

    override fun getEvents(): SingleLiveEvent<Unit>? = null

    override fun onFragmentResult(requestKey: String, result: Bundle) {
    }

    override fun getUiState(): MutableStateFlow<PickerState> = uiStateFlow

    override fun getQueryFlow(): MutableStateFlow<String> = debouncedQuery

    override fun onPositionChanged(position: Int) {
    }

    override fun onClear() {
    }

    /**
     * Suspends for as long as the wallet/network flow stays active, because the chain ends in
     * collect(), so callers should run it in a cancellable scope.
     */
    override suspend fun observeTokens() = appSettingsRepository.observeWalletAndNetwork()
        .transformLatest { addressNetwork ->

            val (walletAddress, network) = addressNetwork
            // transformLatest cancels the previous combine when a new wallet/network pair arrives,
            // and this reset makes that switch visible.
            uiState.value = PickerState.LoadingState

            emitAll(
                combine(
                    flow = flow(
                        GetTokenEntitiesFlowLambda(
                            tokensRepository = historyRepository,
                            chainId = network?.chainId,
                            walletAddress = walletAddress,
                        )
                    ).retryWhen(RetryDelayLambda()),
                    flow2 = historyRepository.tokensPricesRepository.observePrices().distinctUntilChanged(),
                    flow3 = historyRepository.tokenBalancesRepository.observeBalances(walletAddress)
                        .distinctUntilChanged(),
                    transform = CombineHistoryTokensLambda(historyRepository)
                )
            )
        }.catch {
            // catch sits after the loading stage, so a failure there that outlives
            // RetryDelayLambda ends the whole token stream, and the screen stays in
            // NetworkErrorState until observeTokens is called again.
            uiState.value = PickerState.NetworkErrorState(errorState.value)
        }
        .transformLatest { tokens ->

            emitAll(
                debouncedQuery
                    .debounce(250).mapLatest { query -> tokens to query }
            )
        }.onEach { (tokens, query) ->

            val filtered = if (query.isBlank())
                // A blank query keeps every token ordered balance-first; otherwise a
                // case-insensitive substring match on name, code or address applies, for example
                // "eth" matches the name "Ethereum", and matches are ordered listed-first.
                tokens.sortedWith(tokenConfig.balanceFirstOrder())
            else tokens.filter { token ->
                token.name.contains(query, true) ||
                        token.code.contains(query, true) ||
                        token.address.contains(query, true)

            }.sortedWith(tokenConfig.listedFirstOrder())

            // The query is passed on so the factory can use the matched text when building each
            // item.
            val items = filtered.map { token ->
                tokenItemFactory.buildTokenItem(
                    itemModel = token,
                    currency = appSettingsRepository.currency,
                    isSelected = null,
                    isNativeWrapVisible = appSettingsRepository.isNativeWrapVisible(),
                    searchQuery = query
                )
            }

            // An empty list with a blank query means there is no history at all, so an ErrorState
            // replaces the content.
            if (items.isEmpty() && query.isBlank()) {
                uiState.value = PickerState.ErrorState(emptySearchState.value)
                return@onEach
            }

            // A non-blank query with no matches still produces ContentState, with emptySearchState
            // as the single item, so the tab header stays visible.
            uiState.value = PickerState.ContentState(
                selectedTabIndex = 0,
                headerItems = listOf(
                    TabHeaderItem(
                        title = historyTitle,
                        key = "tokens",
                        false
                    )
                ),
                items = listOf(items.ifEmpty { listOf(emptySearchState.value) }),
                events = emptyList()
            )
        }.flowOn(Dispatchers.IO)
        .collect()
}
