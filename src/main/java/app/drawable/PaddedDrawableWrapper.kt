/*
 * Wraps a drawable with equal padding on all sides: the intrinsic size grows by twice the padding,
 * and the child gets bounds shrunk by it.
 */
package app.drawable

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

class PaddedDrawableWrapper(
    private val drawable: Drawable,
    private val padding: Int,
) : DrawableWrapper(drawable) {

    /**
     * For example, a 24 px child with padding 4 reports 32.
     */
    override fun getIntrinsicHeight(): Int = super.getIntrinsicHeight() + 2 * padding

    override fun getIntrinsicWidth(): Int = super.getIntrinsicWidth() + 2 * padding

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        drawable.setBounds(
            bounds.left + padding,
            bounds.top + padding,
            bounds.right - padding,
            bounds.bottom - padding,
        )
    }

    override fun onBoundsChange(bounds: Rect) {
        // This runs for both setBounds overloads, so each way of setting bounds pads the child. It
        // runs after DrawableWrapper has applied the full bounds, so the padded bounds replace
        // them.
        super.onBoundsChange(bounds)
        drawable.setBounds(
            bounds.left + padding,
            bounds.top + padding,
            bounds.right - padding,
            bounds.bottom - padding,
        )
    }
}
