package app.util4

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounded-rect outline. When [circular] is false the rect extends below the view
 * by the radius, so only the top corners appear rounded.
 */
class RoundedOutlineProvider(var radius: Float, private val circular: Boolean) :
    ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        if (circular) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        } else {
            // Extending the rect by the radius pushes the bottom corners below the view, leaving
            // them unrounded.
            outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
        }
    }
}
