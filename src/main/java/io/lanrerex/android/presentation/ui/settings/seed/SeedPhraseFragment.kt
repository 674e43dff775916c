/*
 * Shows a seed phrase's words as a two-column grid fed by the backup view model. The base class
 * supplies the binding through bindingInflater, and onViewCreated sets up the RecyclerView with
 * one adapter that renders each item through MnemonicWordDelegate. Whenever the view model's words
 * LiveData emits, the whole list is replaced.
 */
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
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.common.ext.dpToPxInt
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.databinding.FragmentSeedPhraseBinding
import mnemonic.MnemonicWordDelegate
import app.ui.seed.HiltSeedPhraseFragment
import app.wallet.backup.BackupMnemonicNewWalletViewModel

@AndroidEntryPoint
class SeedPhraseFragment :
    HiltSeedPhraseFragment<FragmentSeedPhraseBinding, BackupMnemonicNewWalletViewModel>() {

    override val viewModel: BackupMnemonicNewWalletViewModel by viewModels()

    private val showToolbar = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSeedPhraseBinding
        get() = FragmentSeedPhraseBinding::inflate

    fun onPreCreate() = showToolbar

    override fun mainViewModel(): BaseViewModel = viewModel

    fun shouldObserveNetworkState() = false

    /**
     * The adapter is created once per fragment instance, so it outlives each view and is attached
     * again in every onViewCreated.
     */
    val adapter = ListDelegationAdapter<List<Any>>(MnemonicWordDelegate())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            // Inside with(recyclerView), a bare adapter would mean the RecyclerView's own
            // property, so the fragment's adapter needs the qualified reference.
            adapter = this@SeedPhraseFragment.adapter
            // This adds 8dp of top and bottom spacing and none at the sides, converted to pixels
            // with the current context.
            addItemDecoration(
                EdgeSpacingDecoration(
                    startSpacing = 0,
                    topSpacing = requireContext().dpToPxInt(8),
                    endSpacing = 0,
                    bottomSpacing = requireContext().dpToPxInt(8)
                )
            )
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(requireContext(), 2)
        }
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.words.observe(viewLifecycleOwner) { uiState ->
            adapter.setItemsAndNotify(uiState)
        }
    }
}
