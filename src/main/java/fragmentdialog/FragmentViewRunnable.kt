package fragmentdialog

import android.view.View
import io.lanrerex.android.presentation.ui.wallets.banner.FullScreenWebViewFragment

/**
 * Runnable selected by [mode]: either dismisses and clears a [DialogController]'s dialog,
 * or hides the progress view and shows the web view of a [FullScreenWebViewFragment].
 */
class FragmentViewRunnable(
    val mode: Int,
    val context: Any
) : Runnable {

    /**
     * Mode 0 expects a DialogController; any other mode expects the web view fragment.
     */
    override fun run() {
        when (mode) {
            0 -> {
                (context as DialogController).apply {
                    dialog?.dismiss()
                    // Cleared after dismissing so a later dismiss does not act on the same dialog
                    // twice.
                    dialog = null
                }
            }

            else -> {
                val fragment = context as FullScreenWebViewFragment

                // A null binding leaves both views unchanged.
                fragment.binding?.progress?.visibility = View.GONE
                fragment.binding?.webView?.visibility = View.VISIBLE
            }
        }
    }
}
