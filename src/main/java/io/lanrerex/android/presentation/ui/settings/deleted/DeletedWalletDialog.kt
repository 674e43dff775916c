/*
 * Shows a deleted wallet in a bottom sheet and lets the user either recover it or delete it
 * permanently. The base sheet builds the binding from bindingInflater and works with the viewModel
 * property. onViewCreated wires both buttons to view model actions, then observes walletData and
 * walletBalance to fill in the card view. Both observers use viewLifecycleOwner, so they stop when
 * the sheet's view is destroyed.
 */
package io.lanrerex.android.presentation.ui.settings.deleted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.receive.qr.BaseBindingBottomSheet
import deletedwallet.DeletedWalletViewModel
import app.common.ext.resolveThemeColor
import app.common.ext.setThrottledClickListener
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentDeletedWalletBinding

class DeletedWalletDialog : BaseBindingBottomSheet<FragmentDeletedWalletBinding, DeletedWalletViewModel>() {

    override val viewModel: DeletedWalletViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeletedWalletBinding =
        FragmentDeletedWalletBinding::inflate

    companion object {

        const val DEFAULT_INDEX = 0
    }

    fun provideViewModel(): DeletedWalletViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Neither button calls its action directly; each passes it to the view model's
            // launchJob.
            deletedWalletRecover.setThrottledClickListener {
                with(provideViewModel()) {
                    launchJob { recoverWallet() }
                }
            }
            deletedWalletPermanentlyDelete.setThrottledClickListener {
                with(provideViewModel()) {
                    launchJob { deleteWalletPermanently() }
                }
            }
        }

        with(provideViewModel()) {
            walletData.observe(viewLifecycleOwner) { walletData ->
                view?.let { binding.deletedWalletCardView }?.apply {
                    // Tapping the address shows a snackbar with the address and the copied-text
                    // string, passing the recover button's id as the third argument.
                    setAddress(walletData.walletAddress) { address ->
                        with(provideViewModel()) {
                            showSnackbar(
                                address,
                                resources.getString(R.string.wallet_address_copied_text),
                                R.id.deleted_wallet_recover
                            )
                        }
                    }
                    setCover(walletData.cover)
                    setChip(walletData)
                    setTitle(walletData.name)
                }
            }
            // The balance is formatted with a colour resolved from the activity theme's
            // static_white_t_60 attribute, so the amount follows the current theme.
            walletBalance.observe(viewLifecycleOwner) { balance ->
                view?.let { binding.deletedWalletCardView }?.apply {
                    setAmount(
                        balance.formatBalance(
                            requireContext(), requireActivity().resolveThemeColor(R.attr.static_white_t_60)
                        )
                    )
                }
            }
        }
    }
}
