/*
 * A ripple with transparent content and a white mask, drawn through a path with four separately
 * set corner radii. The path is rebuilt when the bounds change size or when updateClipPath is
 * called; changing a radius alone does not rebuild it, so updateClipPath must follow. While the
 * path is still empty, the ripple draws without a clip.
 */
package app.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.util.StateSet
import androidx.annotation.ColorInt

class RoundedRippleDrawable(@ColorInt rippleColor: Int) : RippleDrawable(
    ColorStateList(arrayOf(StateSet.WILD_CARD), intArrayOf(rippleColor)),
    ColorDrawable(Color.TRANSPARENT),
    ColorDrawable(Color.WHITE),
) {
    private val clipPath = Path()
    /**
     * Both sizes start at 0, so the first bounds with a non-zero size trigger a build.
     */
    var lastWidth = 0
    var lastHeight = 0
    var topLeftRadius = 0f
    var topRightRadius = 0f
    var bottomLeftRadius = 0f
    var bottomRightRadius = 0f

    fun updateClipPath() {
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        clipPath.reset()
        // The path uses local coordinates from 0,0, not bounds.left or bounds.top. Each corner is
        // a 90 degree arc on an oval twice its radius, and because forceMoveTo is false, the arcs
        // are joined by straight edges into one closed outline.
        clipPath.moveTo(0f, topLeftRadius)
        clipPath.arcTo(
            0f,
            0f,
            topLeftRadius * 2f,
            topLeftRadius * 2f,
            180f,
            90f,
            false,
        )
        clipPath.arcTo(
            width - topRightRadius * 2f,
            0f,
            width,
            topRightRadius * 2f,
            -90f,
            90f,
            false,
        )
        clipPath.arcTo(
            width - bottomRightRadius * 2f,
            height - bottomRightRadius * 2f,
            width,
            height,
            0f,
            90f,
            false,
        )
        clipPath.arcTo(
            0f,
            height - bottomLeftRadius * 2f,
            bottomLeftRadius * 2f,
            height,
            90f,
            90f,
            false,
        )
        clipPath.close()
    }

    override fun draw(canvas: Canvas) {
        // The path stays empty until updateClipPath has run at least once.
        val clip = !clipPath.isEmpty
        if (clip) {
            canvas.save()
            canvas.clipPath(clipPath)
        }

        super.draw(canvas)

        // save() and restore() are paired only when a clip was applied.
        if (clip) canvas.restore()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // Only the size is compared, so moving the bounds without resizing keeps the old path.
        if (bounds.width() != lastWidth || bounds.height() != lastHeight) {
            updateClipPath()
        }

        lastWidth = bounds.width()
        lastHeight = bounds.height()
    }
}
