package runnables

import app.settings.drivebackup.DriveBackupViewModel
import app.util4.CrashReporter
import app.util4.ErrorMessages
import com.google.android.gms.tasks.OnFailureListener
import popup.PopupMessageConfig

/** A failed Google sign-out: logged and shown; the Drive backup settings stay as they are. */
class SignOutFailureListener(private val viewModel: DriveBackupViewModel) : OnFailureListener {
    override fun onFailure(e: Exception) {
        CrashReporter.logThrowable(null, e)
        viewModel.postMessage(PopupMessageConfig(ErrorMessages.getErrorMessage(viewModel.application, e)))
    }
}
