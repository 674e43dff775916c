package fragmentdialog

import android.content.DialogInterface
import dialogs.LoadingDialog

/**
 * Forwards a dismissal to the controller's pending dismiss listener, passing [dialog],
 * and then clears that listener.
 */
class ForwardingDismissListener(
    val controller: DialogController,
    val dialog: LoadingDialog
) : DialogInterface.OnDismissListener {

    /**
     * The stored dialog is forwarded rather than the interface passed in.
     */
    override fun onDismiss(dialog: DialogInterface) {
        controller.apply {
            dismissListener?.onDismiss(this@ForwardingDismissListener.dialog)
            // Cleared so the listener fires at most once per registration.
            dismissListener = null
        }
    }
}
