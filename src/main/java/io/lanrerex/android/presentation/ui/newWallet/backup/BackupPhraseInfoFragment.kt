/*
 * Shows information about the backup phrase. When continue is tapped, it navigates to the
 * toBackupPhrase destination and passes on the navigation arguments it received, unchanged. The
 * binding comes from the base class, built with bindingInflater.
 */
package io.lanrerex.android.presentation.ui.newWallet.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import backup.BackupPhraseInfoArgs
import app.backup.inject.BackupPhraseInfoFragmentBase
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentBackupPhraseInfoBinding

/**
 * The screen that show info about backup phrase.
 */
internal class BackupPhraseInfoFragment : BackupPhraseInfoFragmentBase<FragmentBackupPhraseInfoBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBackupPhraseInfoBinding =
        FragmentBackupPhraseInfoBinding::inflate
    val shouldObserveNetworkState: Boolean = false

    /**
     * Despite its name, this holds the navigation arguments, read lazily through navArgs. It is
     * only read inside the click listener, once the fragment is attached.
     */
    private val viewModel by navArgs<BackupPhraseInfoArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueButton.setOnClickListener {
            // toBundle() re-packs the received arguments so the next screen gets the same values.
            findNavController().navigate(R.id.toBackupPhrase, viewModel.toBundle())
        }
    }
}
