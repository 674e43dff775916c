/*
 * At the start of an animation, sets the background's fill color and its stroke. The stroke width
 * is the owner's computed width rounded up, and its color is the layer's borderColor if set,
 * otherwise a palette color picked by theme. The end, cancel and repeat callbacks do nothing.
 */
package app.animation

import android.animation.Animator
import android.graphics.drawable.GradientDrawable
import app.ui.textbackground.ColorPalette
import kotlin.math.ceil

class GradientStrokeAnimatorListener(
    val background: GradientDrawable?,
    val color: Int,
    val owner: StoryView,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        background?.setColor(color)
        // Rounding up means a computed width of 2.3 gives a 3 px stroke. A theme of exactly "Dark"
        // picks the darker grey, and any other theme, including null, picks the lighter one.
        background?.setStroke(
            ceil(owner.calculateStrokeWidth()).toInt(),
            (owner.peltedorLayer.borderColor ?: when (owner.peltedorLayer.theme) {
                "Dark" -> ColorPalette.COLOR_424242
                else -> ColorPalette.COLOR_E0E0E0
            }.toColor()).color,
        )
    }

    override fun onAnimationEnd(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit
}
