/*
 * Runs once per animation frame and blends playFrom toward toColor by the animated fraction, then
 * fills the background with the result. For example, a fraction of 0.5 gives the midpoint of each
 * ARGB channel.
 */
package app.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class GradientColorUpdateListener(
    val evaluator: ArgbEvaluator,
    val playFrom: Int,
    val toColor: Int,
    val background: GradientDrawable?,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentColor = evaluator.evaluate(
            animation.animatedFraction,
            playFrom,
            toColor
        ) as Int
        // If background is null, every frame has no visible effect.
        background?.setColor(currentColor)
    }
}
