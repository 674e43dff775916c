package io.lanrerex.android.presentation.ui.settings.wallets

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.wallets.inject.MyWalletsFragmentBase
import app.wallets.inject.MyWalletsViewModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.lanrerex.android.R
import ui.cells.WalletCellItem

/**
 * The list of the user's wallets (WalletsFragment) over MyWalletsViewModel: edit shows each row's
 * delete button, done keeps the order shown; a back press with no active wallets left closes the
 * app.
 */
class MyWalletsFragment : MyWalletsFragmentBase<MyWalletsViewModel>() {
    override val viewModel: MyWalletsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.walletsToolbar.setTitle(R.string.text_my_wallets)
        binding.walletsEditButton.setOnClickListener { viewModel.setEditMode(true) }
        binding.walletsDoneButton.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            val rows = (binding.walletsRecyclerView.adapter as ListDelegationAdapter<List<Any>>).items.orEmpty()
            viewModel.onDoneClicked(rows.filterIsInstance<WalletCellItem>())
            viewModel.setEditMode(false)
        }
        viewModel.editModeState.observe(viewLifecycleOwner) { editing ->
            binding.walletsDoneButton.isVisible = editing
            binding.walletsEditButton.isVisible = !editing && viewModel.allSelectedState.value == true
        }
        viewModel.allSelectedState.observe(viewLifecycleOwner) { hasWallets ->
            binding.walletsEditButton.isVisible = hasWallets && viewModel.editModeState.value != true
        }
        viewModel.exitEvent.observe(viewLifecycleOwner) { requireActivity().finish() }
    }
}
