package io.lanrerex.android.presentation.ui.settings.seed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.adapter.EdgeSpacingDecoration
import delegation.DelegationAdapter
import extensions.dpToPxInt
import extensions.setItemsAndNotify
import io.lanrerex.android.databinding.FragmentSeedPhraseBinding
import app.adapters.LayoutInflaterProviderAlt
import app.adapters.MnemonicWordBindingInflater
import app.adapters.MnemonicWordDelegateInit
import app.adapters.MnemonicWordItemMatcher
import app.ui.seed.HiltSeedPhraseFragment
import seedphrase.SwapScreenUiState
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

@AndroidEntryPoint
class SeedPhraseFragment :
    HiltSeedPhraseFragment() {

    private val viewModel: SwapScreenUiState by viewModels()

    private val showToolbar = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSeedPhraseBinding
        get() = FragmentSeedPhraseBinding::inflate

    override fun onPreCreate() = showToolbar

    /**
     * The view model returned here is what the base class receives on destroy.
     */
    override fun onPreDestroy(): BaseViewModel = viewModel

    override fun shouldObserveNetworkState() = false

    val adapter = DelegationAdapter<List<Any>>(
        adapterDelegateViewBinding(
            MnemonicWordBindingInflater,
            MnemonicWordItemMatcher(3),
            block = MnemonicWordDelegateInit,
            layoutInflater = LayoutInflaterProviderAlt
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recycler setup runs after super.onViewCreated so the binding from bindingInflater is
        // already in place.
        with(binding.recyclerView) {
            adapter = this@SeedPhraseFragment.adapter
            // Each word cell gets 8dp above and below, converted to pixels for this device's
            // density, and no horizontal padding.
            addItemDecoration(
                EdgeSpacingDecoration(
                    start = 0,
                    top = requireContext().dpToPxInt(8),
                    end = 0,
                    bottom = requireContext().dpToPxInt(8)
                )
            )
            // Nested scrolling is off so the grid does not scroll on its own inside its parent.
            isNestedScrollingEnabled = false
            // Words are laid out two per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
        // Items are pushed only while the view lifecycle is active, so no update reaches the
        // recycler after onDestroyView; observing with the fragment itself would leak the
        // destroyed binding.
        viewModel.state.observe(viewLifecycleOwner) { uiState ->
            adapter.setItemsAndNotify(uiState)
        }
    }
}
