package io.lanrerex.android.presentation.ui.newWallet.derivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.derivation.BaseSeedBackupRequiredFragment
import derivation.SeedBackupRequiredFragmentArgs
import extensions.setClickListener
import io.lanrerex.android.databinding.FragmentSeedBackupRequiredBinding
import listeners.FragmentClickListener

class SeedBackupRequiredFragment :
    BaseSeedBackupRequiredFragment<FragmentSeedBackupRequiredBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSeedBackupRequiredBinding =
        FragmentSeedBackupRequiredBinding::inflate

    /**
     * Navigation arguments are read lazily, on first access of args.
     */
    val args: SeedBackupRequiredFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The click is routed through FragmentClickListener with this fragment and the fixed
            // argument 1.
            backupAction.setOnClickListener(FragmentClickListener(this@SeedBackupRequiredFragment, 1))
        }
        // Cancel only pops the back stack; nothing is saved or confirmed first.
        binding.cancelAction.setClickListener(navigator::popBackStack)
    }
}
