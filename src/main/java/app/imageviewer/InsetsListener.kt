/*
 * Passes every inset dispatch to the dialog's applyInsets and returns the insets unconsumed, so
 * the view's children still get them.
 */
package app.imageviewer

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListener(private val dialog: BaseDialog) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        dialog.applyInsets(insets)

        return insets
    }
}
