/*
 * Shows the backup version error dialog, backed by a fragment-scoped BuildInfoViewModel handed to
 * the base class through createViewModel; the base inflates the layout with bindingInflater, and
 * only the update button is wired here.
 */
package io.lanrerex.android.presentation.ui.backup.versionError

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.dialog.BackupClickListener
import app.dialog.BackupVersionErrorDialogBase
import app.dialog.BuildInfoViewModel
import io.lanrerex.android.databinding.DialogBackupVersionErrorBinding

class BackupVersionErrorDialog :
    BackupVersionErrorDialogBase<DialogBackupVersionErrorBinding, BuildInfoViewModel>() {
    override val bindingInflater = DialogBackupVersionErrorBinding::inflate
    private val viewModel: BuildInfoViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Update taps go to a BackupClickListener holding this dialog, not to the view model.
        binding.updateButton.setOnClickListener(BackupClickListener(this, 0))
    }
}
