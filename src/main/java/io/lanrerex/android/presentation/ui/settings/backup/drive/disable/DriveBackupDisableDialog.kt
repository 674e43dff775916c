/*
 * Dialog with two choices for the Drive backup. Turning it off sends a "disable" result to the
 * caller and dismisses at once. Deleting it opens the confirm-delete screen. This dialog listens
 * for that screen's "removed" result and passes it on to its own caller as "backupRemoved". The
 * listener is registered in onCreate, so it is in place before the user can push the
 * confirm-delete screen.
 */
package io.lanrerex.android.presentation.ui.settings.backup.drive.disable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import app.common.ext.listenForFragmentResult
import app.common.ext.sendEmptyBottomSheetResult
import app.common.ext.setThrottledClickListener
import app.navigation.args.NavigationRequest
import d40.DriveBackupDisableDialogBase
import io.lanrerex.android.R
import io.lanrerex.android.databinding.DialogDriveDisableBinding
import runnables.ClosingRunnable

class DriveBackupDisableDialog : DriveBackupDisableDialogBase<DialogDriveDisableBinding>(), FragmentResultListener {

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> DialogDriveDisableBinding
        get() = DisableDialogInflater

    // The confirm-delete dialog reports a finished removal with the "removed" key
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "removed") {
            sendEmptyBottomSheetResult("backupRemoved")
            // The closing runnable is posted to the view's queue, so it runs after this callback
            // returns. If the view is already gone, nothing is posted, but the result above has
            // still been sent.
            view?.post(ClosingRunnable(1, this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        listenForFragmentResult("removed", this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.disableButton.setThrottledClickListener {
            sendEmptyBottomSheetResult("disable")
            dismiss()
        }
        binding.deleteButton.setThrottledClickListener {
            navigator.navigate(NavigationRequest(R.id.toDriveBackupConfirmDelete))
        }
    }

    /**
     * A stateless singleton, so the bindingInflater getter hands back the same factory instance
     * every time.
     */
    private object DisableDialogInflater : (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> DialogDriveDisableBinding {
        override fun invoke(
            inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean,
        ) = DialogDriveDisableBinding.inflate(inflater, container, attachToParent)
    }
}
