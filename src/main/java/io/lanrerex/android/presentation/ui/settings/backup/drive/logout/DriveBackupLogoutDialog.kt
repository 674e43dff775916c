/*
 * Dialog that asks whether to log out of the Drive backup. It hands both button presses to
 * DriveBackupLogoutViewModel instead of acting on them here. The view model is scoped to this
 * fragment through viewModels() and given to the base class by createViewModel, so the base class
 * and these listeners share one instance.
 */
package io.lanrerex.android.presentation.ui.settings.backup.drive.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.common.ext.setClickListener
import app.backup4.DriveBackupLogoutDialogBase
import app.backup4.DriveBackupLogoutViewModel
import io.lanrerex.android.databinding.DialogDriveBackupLogoutBinding

class DriveBackupLogoutDialog : DriveBackupLogoutDialogBase<DialogDriveBackupLogoutBinding, DriveBackupLogoutViewModel>() {

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> DialogDriveBackupLogoutBinding
        get() = LogoutDialogInflater

    private val viewModel: DriveBackupLogoutViewModel by viewModels()
    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These method references are bound to the lazily created view model. Reading it here
        // creates the instance if nothing has read it before.
        binding.logoutButton.setClickListener(viewModel::onLogoutClicked)
        binding.cancelButton.setClickListener(viewModel::onCancelClicked)
    }

    private object LogoutDialogInflater : (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> DialogDriveBackupLogoutBinding {
        override fun invoke(
            inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean,
        ) = DialogDriveBackupLogoutBinding.inflate(inflater, container, attachToParent)
    }
}
