/*
 * Function form of the same removal: invoking it takes the overlay view out of the root view.
 */
package popup

import android.view.ViewGroup
import app.ui.gas.HighlightOverlayView

internal class RemoveViewAction(
    private val rootView: ViewGroup,
    private val overlayView: HighlightOverlayView
) : () -> Unit {
    override fun invoke() {
        rootView.removeView(overlayView)
    }
}
