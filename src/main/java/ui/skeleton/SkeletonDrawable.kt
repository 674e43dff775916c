package ui.skeleton

import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A placeholder drawn in place of content that is still loading. ShimmerView repeats one along an
 * axis, setting [index] before each copy is drawn, and takes the shimmer intensity from it.
 */
abstract class SkeletonDrawable : Drawable() {

    /** Whether the shimmer sweep runs over this skeleton. */
    open val isAnimated: Boolean = true

    /** Copies are stacked top to bottom when true, left to right otherwise. */
    open val isVertical: Boolean = true

    open val intensity: Float = 0.5f

    /** Position of the copy being drawn. */
    var index: Int = 0

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
