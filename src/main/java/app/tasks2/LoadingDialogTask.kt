/*
 * Shows a loading dialog in the owner's fragment and records it on the controller, so the owner
 * must also be a DialogController or the cast fails.
 */
package app.tasks2

import android.content.Context
import fragmentdialog.DialogController
import fragmentdialog.ForwardingDismissListener
import fragmentdialog.LoadingFragmentHost
import io.lanrerex.android.R
import dialogs.LoadingDialog

class LoadingDialogTask(private val owner: LoadingFragmentHost) : Runnable {
    override fun run() {
        val controller = owner as DialogController
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        val context: Context = controller.fragment.requireContext()
        val dialog = LoadingDialog(context, R.style.LoadingDialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener(ForwardingDismissListener(controller, dialog))
        dialog.show()
        controller.dialog = dialog
    }
}
