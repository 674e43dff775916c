/*
 * Shows the Google Drive backup error dialog: the base class inflates the layout through
 * bindingInflater and gets the fragment's view model from createViewModel, and the settings and
 * close buttons forward taps to that same model.
 */
package io.lanrerex.android.presentation.ui.backup.googleDriveError

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.backup.googledrive.GoogleDriveBackupErrorDialogBase
import app.backup.googledrive.GoogleDriveBackupErrorViewModel
import io.lanrerex.android.databinding.DialogGoogleDriveBackupErrorBinding
import app.common.ext.setClickListener

class GoogleDriveBackupErrorDialog :
    GoogleDriveBackupErrorDialogBase<DialogGoogleDriveBackupErrorBinding, GoogleDriveBackupErrorViewModel>() {
    override val bindingInflater = DialogGoogleDriveBackupErrorBinding::inflate
    /**
     * Created lazily by viewModels() on first access, scoped to this fragment and kept across
     * configuration changes.
     */
    private val viewModel: GoogleDriveBackupErrorViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button gets a view model method reference, so the model alone decides what happens
        // on tap.
        binding.settingsButton.setClickListener(viewModel::onSettingsClicked)
        binding.closeButton.setClickListener(viewModel::onCloseClicked)
    }
}
