/*
 * Shows the confirmation screen after a wallet is created. On view creation it starts the checkbox
 * animation and fills the title and address from the view model's walletInfo. It shows the backup
 * button only when showBackupPhrase is set, and passes both button clicks to the view model.
 * Visibility is decided from view model state read once, when the view is built.
 */
package io.lanrerex.android.presentation.ui.newWallet

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.ext.setClickListener
import io.lanrerex.android.databinding.FragmentSuccessCreateWalletBinding
import newwallet.HiltWalletFragment
import newwallet.SuccessCreatedWalletViewModel

class SuccessCreatedWalletFragment : HiltWalletFragment<FragmentSuccessCreateWalletBinding, SuccessCreatedWalletViewModel>() {
    /**
     * viewModels() scopes the view model to this fragment.
     */
    override val viewModel: SuccessCreatedWalletViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessCreateWalletBinding =
        FragmentSuccessCreateWalletBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            (checkbox.drawable as? AnimatedVectorDrawable)?.start()
            backupPhraseButton.isVisible = viewModel.showBackupPhrase
            title.text = viewModel.walletInfo.label
            // The subtitle is always cleared and hidden on this screen.
            subtitle.text = null
            subtitle.isVisible = false
            address.text = viewModel.walletInfo.value
            // The address row is hidden when value is null, so no empty row is left visible.
            address.isVisible = viewModel.walletInfo.value != null

            continueButton.setClickListener(viewModel::onContinueClicked)
            backupPhraseButton.setClickListener(viewModel::onBackUpPhraseClicked)
        }
    }
}
