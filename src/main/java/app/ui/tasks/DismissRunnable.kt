/*
 * Kind 0 asks an h0_2 target's callback, if any, to invalidate that target; any other kind
 * dismisses a BottomSheetDialog.
 */
package app.ui.tasks

import app.ui.dialog.BottomSheetDialog
import app.ui.tasks.h0_2

class DismissRunnable(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as h0_2).callback?.invalidateDrawable(target)
            else -> (target as BottomSheetDialog).dismiss()
        }
    }
}
