package io.lanrerex.android.presentation.ui.settings.backup.drive.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseViewModel
import extensions.setThrottledClickListener
import confirmdelete.CancelClickListener
import confirmdelete.DriveBackupDeleteViewModel
import app.ui.backup.HiltDriveBackupDialog
import fragmentdialog.DialogKind
import androidx.fragment.app.viewModels
import io.lanrerex.android.databinding.DialogDriveConfirmDeleteBinding

class DriveBackupConfirmDeleteDialog :
    HiltDriveBackupDialog<DialogDriveConfirmDeleteBinding>() {

    companion object {
        const val deleteRequestCode = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogDriveConfirmDeleteBinding =
        DialogDriveConfirmDeleteBinding::inflate

    private val viewModel: DriveBackupDeleteViewModel by viewModels()

    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cancelButton.setOnClickListener(CancelClickListener(this@DriveBackupConfirmDeleteDialog))
            // The throttled listener keeps rapid double taps from starting more than one delete.
            confirmBtn.setThrottledClickListener {
                val value = viewModel
                // Runs the deletion with a dialog-style loader
                value.launch(loaderType = DialogKind.DIALOG) {
                    value.deleteBackup()
                }
            }
        }
    }
}
