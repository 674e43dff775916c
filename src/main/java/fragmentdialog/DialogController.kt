/*
 * Shows a loading dialog through a task scheduled after a 200 ms delay, and dismisses it directly
 * on the main thread or through ThreadUtils from any other thread. The show method dismisses
 * first, so the job field only ever refers to the newest scheduled task.
 */
package fragmentdialog

import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.Fragment
import app.common.ext.postSafeDelayed
import app.tasks2.LoadingDialogTask
import app.util4.ThreadUtils
import dialogs.LoadingDialog
import kotlinx.coroutines.Job

/**
 * Schedules a [LoadingDialogTask] for [fragment] after a short delay and
 * dismisses the current dialog on the main thread.
 */
class DialogController(val fragment: Fragment) : LoadingFragmentHost {
    var job: Job? = null
    var dialog: LoadingDialog? = null
    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun show() {
        // Cancels the pending job and closes the current dialog, so a repeated show does not leave
        // an older task running.
        dismiss()
        job = fragment.postSafeDelayed(200, LoadingDialogTask(this))
    }

    override fun dismiss() {
        job?.cancel()
        // Mode 0 of FragmentViewRunnable dismisses this controller's dialog and sets it to null.
        val task = FragmentViewRunnable(0, this)
        if (Looper.getMainLooper() == Looper.myLooper()) {
            task.run()
        } else {
            ThreadUtils.postDelayed(0L, task)
        }
    }
}
