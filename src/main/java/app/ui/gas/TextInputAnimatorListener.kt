/*
 * Animates a text input's floating label by interpolating its text size and vertical offset from
 * one animation progress value.
 */
package app.ui.gas

import android.animation.ValueAnimator
import anim.LerpUtils
import io.lanrerex.android.design.customViews.TextInputView

class TextInputAnimatorListener(
    private val textInputView: TextInputView,
    private val translationTarget: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val progress = valueAnimator.animatedValue as Float
        val binding = textInputView.binding
        // The Float textSize setter uses sp, so the size moves between 11sp and 16sp as progress
        // moves from 0 to 1.
        binding.label.textSize = LerpUtils.lerp(11f, 16f, progress)
        // The offset moves between 0 and translationTarget using the same progress.
        val translation = LerpUtils.lerp(0f, translationTarget, progress)
        binding.label.translationY = translation
    }
}
