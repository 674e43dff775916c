/*
 * Drives each frame of the foreground view's animation. It moves the view's rounded rectangle
 * between the hidden and shown bounds and fades the corners using the same fraction.
 */
package app.qrscanner

import android.animation.ValueAnimator
import android.graphics.Rect
import kotlin.math.roundToInt
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrForegroundView

internal class ForegroundAnimationUpdater(

    private val foregroundView: ScanQrForegroundView,
    private val hiddenRect: Rect,
    private val showedRect: Rect,

) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) = foregroundView.run {
        val fraction = animator.animatedValue as Float
        roundedRect.set(rectEvaluator.evaluate(fraction, hiddenRect, showedRect))
        // The fraction is scaled to alpha, so 0.5 gives 127.5, which rounds to 128.
        cornerPaint.alpha = (fraction * 255).roundToInt()

        updateCorners(false)
        invalidate()
    }

}
