package io.lanrerex.android.presentation.ui.newWallet.derivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.common.ext.setClickListener
import app.derivation.BaseSeedBackupRequiredFragment
import app.wallet.ui.ActionToSeedPhraseFragment
import app.wallet.ui.WalletNavDirectionsFactory
import io.lanrerex.android.databinding.FragmentSeedBackupRequiredBinding
import io.lanrerex.android.presentation.base.NavDirectionsImpl

class SeedBackupRequiredFragment :
    BaseSeedBackupRequiredFragment<FragmentSeedBackupRequiredBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSeedBackupRequiredBinding =
        FragmentSeedBackupRequiredBinding::inflate

    /** The wallet whose phrase is to be backed up (BackupRequiredWarningAction's "address"). */
    val address: String get() = requireArguments().getString("address")!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Backing up is seeing the phrase on the seed phrase screen, behind the passcode (as the edit screen's).
            backupAction.setOnClickListener {
                findNavController().navigate(ActionToSeedPhraseFragment(address).let { WalletNavDirectionsFactory.createNavDirections(NavDirectionsImpl(it.actionId, it.arguments)) })
            }
        }
        // Cancel only pops the back stack; nothing is saved or confirmed first.
        binding.cancelAction.setClickListener(navigator::popBackStack)
    }
}
