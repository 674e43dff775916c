/*
 * Applies debounced search text to the token list. collect() watches viewModel.searchQuery, and
 * for each query that gets through the debounce, the nested updater rebuilds the content state.
 * collect() suspends while the query flow runs.
 */
package io.lanrerex.android.presentation.ui.brileria.token.list

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach

class SearchDebounceCollector(private val viewModel: SolleTraViewModel) {
    suspend fun collect() {
        // When isStale() returns false, it navigates back, but collecting below still starts.
        if (!viewModel.featureBlockedRepository.isStale()) {
            viewModel.navigateBack()
        }

        // A query passes only after 250 ms with no newer one, so typing "e", "et", "eth" quickly
        // gives just "eth".
        viewModel.searchQuery
            .debounce(250)
            .onEach { query ->
                SearchQueryUpdater(viewModel).update(query)
            }
            .collect()
    }

    private class SearchQueryUpdater(private val viewModel: SolleTraViewModel) {
        suspend fun update(query: String) {
            val currentState = viewModel.tokenListState.value
            // Queries that arrive during loading or error are dropped, not queued.
            if (currentState !is ViewState.Content) return

            val updatedState = currentState.copy(
                searchInput = query,
                filteredTokens = viewModel.filterTokens(
                    currentState.selectedChain,
                    currentState.allTokens
                )
            )

            viewModel.tokenListState.emit(updatedState)
        }
    }
}
