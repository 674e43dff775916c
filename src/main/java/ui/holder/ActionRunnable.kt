/*
 * Runs one of two UI actions chosen by kind: 0 hides the Holder's view and resets its binding's
 * counter and pending value; any other kind dismisses the DriveBackupDisableDialog.
 */
package ui.holder

import android.view.View
import io.lanrerex.android.presentation.ui.settings.backup.drive.disable.DriveBackupDisableDialog

class ActionRunnable(private val kind: Int, private val realThis: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // realThis must match kind, or this cast throws.
                val receiver = realThis as Holder
                receiver.holder.visibility = View.GONE

                receiver.currentBinding?.let {
                    it.counter = 0
                    it.pending = null
                }
            }
            else -> {
                val receiver = realThis as DriveBackupDisableDialog
                receiver.dismiss()
            }
        }
    }
}
