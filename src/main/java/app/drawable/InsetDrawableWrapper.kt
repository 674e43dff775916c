/*
 * Wraps a drawable and gives it this wrapper's bounds shrunk by four fixed insets, whichever
 * setBounds overload is called.
 */
package app.drawable

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

class InsetDrawableWrapper(
    private val drawable: Drawable,
    private val insetLeft: Int,
    private val insetTop: Int,
    private val insetRight: Int,
    private val insetBottom: Int,
) : DrawableWrapper(drawable) {

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // DrawableWrapper's bounds callback gives the child the full bounds, so the inset bounds
        // must be set after the super call to be the ones that remain.
        super.setBounds(left, top, right, bottom)
        // For example, bounds (0, 0, 100, 50) with insets 10, 5, 10, 5 give the child (10, 5, 90,
        // 45).
        drawable.setBounds(
            left + insetLeft,
            top + insetTop,
            right - insetRight,
            bottom - insetBottom,
        )
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        // The copy leaves the caller's Rect unchanged.
        val adjustedBounds = Rect(bounds)
        adjustedBounds.left += insetLeft
        adjustedBounds.top += insetTop
        adjustedBounds.right -= insetRight
        adjustedBounds.bottom -= insetBottom
        drawable.bounds = adjustedBounds
    }
}
