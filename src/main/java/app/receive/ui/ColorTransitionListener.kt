/*
 * On each animator frame, blends every fromColors entry toward the matching targetColors entry by
 * the animated fraction. It writes the mix into the shared resultColors buffer and pushes that
 * buffer to the holder's prileRix and its colors button.
 */
package app.receive.ui

import android.animation.ValueAnimator
import io.lanrerex.android.feature.receive.impl.databinding.PageReceiveBinding
import androidx.core.graphics.ColorUtils

class ColorTransitionListener(
    private val resultColors: IntArray,
    private val fromColors: IntArray,
    private val targetColors: IntArray,
    private val qrViewHolder: ReceiveQrView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce floats; ReceiveQrView runs it from 0f to 1f, so 0.5 gives the
        // midpoint of each color pair.
        val progress = animation.animatedValue as Float
        val size = resultColors.size
        for (i in 0 until size) {
            resultColors[i] = ColorUtils.blendARGB(
                fromColors[i],
                targetColors[i],
                progress
            )
        }
        qrViewHolder.prileRix.setColors(resultColors)
        val binding = qrViewHolder.binding
        binding.colorsButton.setColors(resultColors)
    }
}
