/*
 * Feeds each animated offset into the controller, recording it as maxOffset before updateOffset
 * applies it to the views.
 */
package app.collapsing

import android.animation.ValueAnimator

class OffsetUpdateListener(private val owner: CollapsingController) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val offset = animator.animatedValue as Int
        with(owner) {
            maxOffset = offset
            updateOffset(offset)
        }
    }
}
