/*
 * Click listener that removes the given highlight overlay from the root view, whichever view was
 * clicked.
 */
package popup

import android.view.View
import android.view.ViewGroup
import app.ui.gas.HighlightOverlayView

internal class RemoveOverlayClickListener(
    private val rootView: ViewGroup,
    private val overlayView: HighlightOverlayView
) : View.OnClickListener {
    override fun onClick(view: View) {
        rootView.removeView(overlayView)
    }
}
