package app.util4

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider : ViewOutlineProvider() {

    /**
     * Allows to override width of the view
     */
    private val overrideWidth: Int? = null

    /**
     * Allows to override height of the view
     */
    private val overrideHeight: Int? = null

    override fun getOutline(view: View, outline: Outline) {
        val w = overrideWidth ?: view.width
        val h = overrideHeight ?: view.height

        outline.setOval(0, 0, w, h)
    }
}
