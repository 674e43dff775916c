/*
 * Scrolls b_2 in steps in the same way as ScrollAnimatorListener: each frame scrolls by the
 * animated value minus lastXDelta, then records that value.
 */
package app.peltedor.presenter

import android.animation.ValueAnimator
import com.fentavio.peltedor.storylypresenter.b_2
import kotlin.jvm.internal.Ref

class ScrollUpdateListener(
    private val lastXDelta: Ref.IntRef,
    private val recyclerView: b_2
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // If lastXDelta does not start at the animation's first value, the first frame scrolls by
        // the gap between the two.
        if ((animation.animatedValue as Int) - lastXDelta.element != 0) {
            recyclerView.scrollBy((animation.animatedValue as Int) - lastXDelta.element, 0)
            lastXDelta.element = animation.animatedValue as Int
        }
    }
}
