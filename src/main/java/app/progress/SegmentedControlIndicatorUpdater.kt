/*
 * Moves a SegmentedControlView's selection rectangle from one rectangle to another on each
 * animation frame.
 */
package app.progress

import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.graphics.Rect
import io.lanrerex.android.design.SegmentedControlView

class SegmentedControlIndicatorUpdater(
    private val view: SegmentedControlView,
    private val rectEvaluator: RectEvaluator,
    private val srcRect: Rect,
    private val dstRect: Rect
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values. At 0.5, with src left 0 and dst left 100, the
        // evaluated left edge is 50.
        val fractionValue = animator.animatedValue as Float
        view.selectionRect.set(
            rectEvaluator.evaluate(
                fractionValue,
                srcRect,
                dstRect
            )
        )
        // Redraws the view so the moved rectangle shows.
        view.invalidate()
    }
}
