/*
 * Moves one edge of a bar view on each animation frame: the right edge when the owner is reversed,
 * otherwise the left edge.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

internal class BarAnimationListener(
    private val width: Int,
    private val bar: View,
    private val owner: BaseLayerView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (owner.isReversed) {
            bar.right = animator.animatedValue as Int
        } else {
            // The left edge is counted back from the width, so width 300 and animated value 100
            // put the edge at 200.
            bar.left = width - (animator.animatedValue as Int)
        }
    }
}
