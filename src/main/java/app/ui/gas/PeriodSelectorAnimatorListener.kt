/*
 * On each animation frame, moves the period selector's indicator between two fixed rectangles and
 * redraws the selector.
 */
package app.ui.gas

import android.animation.RectEvaluator
import android.animation.ValueAnimator
import android.graphics.Rect
import io.lanrerex.android.design.customViews.PeriodSelectorView

class PeriodSelectorAnimatorListener(
    private val periodSelector: PeriodSelectorView,
    private val rectEvaluator: RectEvaluator,
    private val srcRect: Rect,
    private val dstRect: Rect,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values; any other type throws ClassCastException.
        val factor = animator.animatedValue as Float
        // The evaluated rectangle is copied into the existing indicatorRect instead of replacing
        // that object.
        periodSelector.indicatorRect.set(rectEvaluator.evaluate(factor, srcRect, dstRect))
        periodSelector.invalidate()
    }
}
