/*
 * Shows the backup mnemonic for a new wallet as a two-column grid of words. The checkbox and
 * continue-button handlers are built around this fragment. The view model drives the screen
 * through two LiveData streams: `loading` switches the continue button on or off, and `words`
 * refills the grid. The base class provides `binding` and inflates it with `bindingInflater`.
 */
package io.lanrerex.android.presentation.ui.newWallet.generate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.wallet.backup.BackupMnemonicCheckedListener
import app.wallet.backup.BackupMnemonicClickListener
import app.wallet.backup.BackupMnemonicNewWalletBase
import app.wallet.backup.BackupMnemonicNewWalletViewModel
import app.ui.adapter.EdgeSpacingDecoration
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.common.ext.getDimension2
import app.common.ext.setItemsAndNotify
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentCreateWalletGenerateBinding
import mnemonic.MnemonicWordDelegate

class BackupMnemonicNewWalletFragment(

) : BackupMnemonicNewWalletBase<FragmentCreateWalletGenerateBinding, BackupMnemonicNewWalletViewModel>() {

    val showBackButton: Boolean = true

    override val viewModel: BackupMnemonicNewWalletViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateWalletGenerateBinding =
        FragmentCreateWalletGenerateBinding::inflate

    val shouldObserveNetworkState: Boolean = false

    /**
     * The adapter is a field of the fragment, not of its view. It therefore lives as long as the
     * fragment and is attached again each time `onViewCreated` runs. `MnemonicWordDelegate` is its
     * only delegate.
     */
    private val adapter = ListDelegationAdapter<List<Any>>(
        MnemonicWordDelegate()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.warningCheckbox.setOnCheckedChangeListener(BackupMnemonicCheckedListener(this))
        binding.continueButton.setOnClickListener(BackupMnemonicClickListener(this))
        binding.mnemonicWordsRecycler.apply {
            // The label is needed because, inside `apply`, a bare `adapter` would refer to the
            // RecyclerView's own property.
            this.adapter = this@BackupMnemonicNewWalletFragment.adapter
            isNestedScrollingEnabled = false
            // Two columns, so the words fill the grid in pairs, row by row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            setHasFixedSize(true)
            // The horizontal and vertical spacing come from two dimension resources. They are
            // passed to the decoration in alternating order.
            val verticalSpacing = requireContext().getDimension2(R.dimen.space_12).toInt()
            val horizontalSpacing = requireContext().getDimension2(R.dimen.space_16).toInt()
            addItemDecoration(
                EdgeSpacingDecoration(
                    horizontalSpacing,
                    verticalSpacing,
                    horizontalSpacing,
                    verticalSpacing
                )
            )
        }

        // Observers are bound to the view lifecycle, so they stop once the view and its binding
        // are destroyed. The button is enabled exactly when `loading` emits true.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.continueButton.isEnabled = it
        }
        viewModel.words.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's whole item list.
            adapter.setItemsAndNotify(it)
        }
    }
}
