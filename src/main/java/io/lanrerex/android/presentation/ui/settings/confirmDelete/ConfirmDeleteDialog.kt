/*
 * Shows a bottom sheet that asks the user to confirm deleting a wallet. The view model supplies
 * wallet details and balance as observed data, and the two setters fill the card and controls from
 * them. The checkbox, cancel and delete actions are handed to the view model. On dismissal the
 * sheet posts a result bundle so the screen that opened it can learn the outcome.
 */
package io.lanrerex.android.presentation.ui.settings.confirmDelete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.settings.confirmdelete.AddressCopyClickHandler
import app.settings.confirmdelete.ConfirmCheckListener
import app.settings.confirmdelete.ConfirmDeleteViewModel
import app.receive.qr.BaseBindingBottomSheet
import app.common.ext.resolveThemeColor
import app.common.ext.setBottomSheetResult
import app.common.ext.setClickListener
import io.lanrerex.android.R
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.databinding.DialogConfirmDeleteBinding
import io.lanrerex.android.domain.model.WalletBalanceDomain

class ConfirmDeleteDialog : BaseBindingBottomSheet<DialogConfirmDeleteBinding, ConfirmDeleteViewModel>() {

    /**
     * Scoped to this fragment, so the view model lives as long as the sheet does.
     */
    override val viewModel: ConfirmDeleteViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmDeleteBinding =
        DialogConfirmDeleteBinding::inflate

    /**
     * The result is posted on every dismissal and carries the view model's isLoaded flag,
     * whichever button closed the sheet.
     */
    override fun dismiss() {
        setBottomSheetResult(
            "ConfirmDeleteDialog",
            Bundle().apply { putBoolean("ConfirmDelete", viewModel.isLoaded) }
        )
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners
        binding.checkBox.setOnCheckedChangeListener(ConfirmCheckListener(this))
        binding.cancelButton.setClickListener(viewModel::onCloseClicked)
        binding.deleteButton.setClickListener(viewModel::onDeleteClicked)

        // Observers
        viewModel.walletData.observe(viewLifecycleOwner, ::setWalletData)
        viewModel.walletState.observe(viewLifecycleOwner, ::setWalletBalance)
    }

    private fun setWalletData(data: WalletData) {
        // Public-only wallets skip the confirmation checkbox and get the shorter warning text.
        binding.checkBox.isVisible = !data.isPublicOnly
        binding.attentionText.setText(
            if (data.isPublicOnly) R.string.text_attention_delete_short
            else R.string.text_attention_delete
        )
        // Otherwise the delete button takes the checkbox state as it is when the data arrives. For
        // example, if the box was already ticked before a re-emission, the button stays enabled.
        binding.deleteButton.isEnabled =
            binding.checkBox.isChecked || data.isPublicOnly
        binding.cardView.setAddress(data.walletAddress, AddressCopyClickHandler(viewModel))
        binding.cardView.setCover(data.cover)
        binding.cardView.setChip(data)
        binding.cardView.setTitle(data.name)
    }

    private fun setWalletBalance(domain: WalletBalanceDomain) {
        val balanceColor = requireContext().resolveThemeColor(R.attr.static_white_t_60)
        // Balance updates can arrive after the view binding has been cleared; such updates are
        // then dropped.
        if (view != null) binding.cardView.setAmount(
            amount = domain.formatBalance(requireContext(), balanceColor)
        )
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }
}
