package setupbackup

import android.app.Application
import app.backuppassword.AppViewModel
import app.navigation.verification.ToVerificationPasswordFragmentAction

/**
 * First step of a file backup: the password typed here goes on to the verification screen, which
 * asks for it again. [description2Bottom] is the height of both descriptions, so the next screen
 * keeps its input at the same place.
 */
class SetupBackupPasswordViewModel(application: Application) : AppViewModel(application) {

    var description2Bottom: Int = 0

    override fun reset() {
        // Nothing typed yet: the done button does nothing.
        val password = text?.toString().orEmpty()
        if (password.isEmpty()) return
        navigate(ToVerificationPasswordFragmentAction(password, description2Bottom))
    }
}
