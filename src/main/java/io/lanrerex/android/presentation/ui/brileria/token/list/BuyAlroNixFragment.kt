/*
 * Shows a token list filtered by network and search text, where tapping a token starts a buy
 * through the view model. The network chips and the reload button act on the view model directly.
 * The search field writes a trimmed query into viewModel.searchQuery. The screen redraws only from
 * tokenListStateFlow, switching between the loading, content, empty and error layouts.
 */
package io.lanrerex.android.presentation.ui.brileria.token.list

import app.ui.adapter.DelegatingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import solletra.BaseBindingFragment
import solletra.buyTokenToBuy
import delegates.defaultAdapterDelegate
import delegates.tokenAdapterDelegate
import io.lanrerex.android.feature.fiat.impl.databinding.FragmentBuyAlroNixBinding
import app.util4.ScrollAttachment

class BuyAlroNixFragment : BaseBindingFragment<FragmentBuyAlroNixBinding, SolleTraViewModel>() {
    override val viewModel: SolleTraViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBuyAlroNixBinding
        get() = FragmentBuyAlroNixBinding::inflate

    /**
     * Built when the fragment is constructed, before any view exists; the click lambda reads
     * viewModel only when a token is tapped.
     */
    private val currenciesAdapter = DelegatingAdapter(
        tokenAdapterDelegate { token ->
            viewModel.launchJob {
                buyTokenToBuy(cell = token, viewModel = viewModel)
            }
        },
        defaultAdapterDelegate()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.currenciesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.currenciesRecycler.adapter = currenciesAdapter

        // Ties the app bar to the recycler's scrolling through ScrollAttachment.
        ScrollAttachment(this, 2).attach(
            binding.currenciesRecycler,
            listOf(binding.appbar)
        )

        // Does nothing unless content is showing; otherwise it rebuilds the content state with the
        // new chain and that chain's filtered tokens, and keeps searchInput as it is.
        binding.networkFilters.onSelectedChanged = { selectedNetwork ->
            val currentState = viewModel.tokenListState.value

            if (currentState is ViewState.Content) {
                val updatedState = currentState.copy(
                    selectedChain = selectedNetwork,
                    filteredTokens = viewModel.filterTokens(
                        selectedNetwork,
                        currentState.allTokens
                    )
                )

                // tryEmit is the emit that does not suspend, which this callback needs because it
                // is not a coroutine.
                viewModel.tokenListState.tryEmit(updatedState)
            }
        }

        // Trimming makes "  eth " and "eth" the same query; SearchDebounceCollector debounces it
        // and applies it.
        binding.tokensSearchEditTextInput.setOnTextChangedListener { newInput ->
            viewModel.searchQuery.value = newInput.toString().trim()
        }

        binding.loadingErrorGroup.setReloadClickListener {
            viewModel.launchJob {
                loadTokenList(viewModel = viewModel)
            }
        }

        // Bound to viewLifecycleOwner, so observing stops when the view is destroyed, not when the
        // fragment is.
        viewModel.tokenListStateFlow.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Loading -> {
                    binding.loadingRoot.root.visibility = View.VISIBLE
                    binding.emptyState.visibility = View.GONE
                    binding.currenciesRecycler.visibility = View.INVISIBLE
                    binding.loadingErrorGroup.visibility = View.INVISIBLE
                }

                is ViewState.Content -> {
                    binding.loadingRoot.root.visibility = View.GONE
                    binding.loadingErrorGroup.visibility = View.INVISIBLE
                    // Sets the chips from the state on every content emission.
                    binding.networkFilters.setNetworks(
                        state.selectedChain,
                        state.availableChains
                    )

                    // When the result is empty, the adapter keeps its earlier items hidden and the
                    // empty-state view is shown instead.
                    if (state.filteredTokens.isEmpty()) {
                        binding.emptyState.visibility = View.VISIBLE
                        binding.currenciesRecycler.visibility = View.INVISIBLE
                    } else {
                        binding.emptyState.visibility = View.GONE
                        binding.currenciesRecycler.visibility = View.VISIBLE
                        currenciesAdapter.setItems(state.filteredTokens)
                    }
                }

                is ViewState.Error -> {
                    binding.loadingRoot.root.visibility = View.GONE
                    binding.emptyState.visibility = View.GONE
                    binding.currenciesRecycler.visibility = View.INVISIBLE
                    binding.loadingErrorGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        internal const val INITIAL_STATE_CODE = 0
    }
}
