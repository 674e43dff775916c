/*
 * Draws one frame of the viewer's open or close transition from the animator's value between 0 and
 * 1. Each frame sets the background alpha, the corner radius of a RoundRectOutlineDrawable, and
 * the image matrix that the evaluator gives between scaleMatrix and fitMatrix.
 */
package app.imageviewer

import android.animation.ValueAnimator
import android.view.View
import app.math.FloatMath
import io.lanrerex.android.utils.drawable.RoundRectOutlineDrawable

class FadeUpdateListener(
    private val dialog: ImageViewerDialog,
    private val fadeIn: Boolean
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float

        dialog.background.alpha = (255 * value).toInt()

        if (dialog.imageView.drawable is RoundRectOutlineDrawable) {
            val radius = dialog.cornerRadius
            val animatedRadius = FloatMath.lerp(0f, radius, value, radius)

            dialog.imageView.drawable.let { it as RoundRectOutlineDrawable }
                .radius = animatedRadius
        }

        dialog.imageView.imageMatrix = dialog.matrixEvaluator.evaluate(
            value,
            dialog.scaleMatrix,
            dialog.fitMatrix
        )

        dialog.imageView.alpha = if (value > 0) 1f else 0f

        // Fading in hides the source view once the value passes 0.05, and fading out shows it
        // again once the value drops below 0.05; for example, 0.03 while closing reveals it.
        when {
            (fadeIn && value > 0.05f) || (!fadeIn && value < 0.05f) ->
                dialog.sourceView.visibility = if (fadeIn) View.INVISIBLE else View.VISIBLE
        }
    }
}
