/*
 * Adapts the shared backup password screen for restoring a backup. It reuses the base restore
 * fragment's layout and view model, then retitles the toolbar and swaps which prompt text is
 * visible once the base class has built the views.
 */
package io.lanrerex.android.presentation.ui.settings.backup.password.restore

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import io.lanrerex.android.R
import io.lanrerex.android.databinding.FragmentBackupPasswordBinding
import restorebackup.BaseRestoreBackupFragment
import restorebackup.RestoreBackupViewModel

class RestoreBackupFragment : BaseRestoreBackupFragment() {
    override val viewModel: RestoreBackupViewModel by viewModels()
    override fun mainViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base setup must run first so that the binding exists before the views below are changed.
        super.onViewCreated(view, savedInstanceState)
        // setup toolbar
        binding<FragmentBackupPasswordBinding>().toolbar.setTitle(
            getString(R.string.title_restore_backup))

        // restore backup views visibility
        binding<FragmentBackupPasswordBinding>().descriptionText.isVisible = false
        binding<FragmentBackupPasswordBinding>().enterPassphraseText.isVisible = true
    }
}
