/*
 * Blends each start colour toward its target by the animator's current fraction and hands the
 * blended array to the bottom sheet's prileRix on every frame.
 */
package app.receive.qr

import android.animation.ValueAnimator
import androidx.core.graphics.ColorUtils
import io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet

class QrGradientAnimator(
    private val resultColors: IntArray,
    private val fromColors: IntArray,
    private val colors: IntArray,
    private val bottomSheet: RequestQrBottomSheet
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val gradientStep = animator.animatedValue as Float
        // resultColors is overwritten in place, so fromColors and colors must be at least as long.
        for (j in resultColors.indices) {
            resultColors[j] = ColorUtils.blendARGB(fromColors[j], colors[j], gradientStep)
        }
        bottomSheet.prileRix.setColors(resultColors)
    }

}
