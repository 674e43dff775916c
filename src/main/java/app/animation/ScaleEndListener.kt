/*
 * When a previous animation ends, runs a 200 ms decelerating set that returns the view's scale to
 * 1 on both axes while a 0-to-1 fraction drives a color update listener. Only the end callback
 * acts, and the other three callbacks do nothing.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleEndListener(
    val storyView: StoryView,
    val view: View,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val topGradients = storyView.peltedorLayer.defaultColor()
        val botGradients = storyView.peltedorLayer.pressedColor()
        val drawable: Drawable? = view.background
        // The safe cast yields null for any background that is not a GradientDrawable, and that
        // null is handed to the listener.
        val bgDrawable: GradientDrawable? = drawable as? GradientDrawable

        val animatorSet = AnimatorSet().apply {
            // Interpolator and duration set on the AnimatorSet apply to all three child animators.
            interpolator = DecelerateInterpolator()
            duration = 200L
        }

        val argbEvaluator = ArgbEvaluator()
        val colorAnimator = ValueAnimator.ofFloat(0f, 1f)?.apply {
            // The pressed color is passed as the start and the default color as the end.
            addUpdateListener(
                ArgbGradientUpdateListener(
                    typeEvaluator = argbEvaluator,
                    start = botGradients.value,
                    end = topGradients.value,
                    drawable = bgDrawable
                )
            )
        }

        // color animator
        animatorSet.playTogether(
            colorAnimator,

            // scale animator
            ObjectAnimator.ofFloat(
                view, "scaleY", view.scaleY, 1f
            ),
            ObjectAnimator.ofFloat(
                view, "scaleX", view.scaleX, 1f
            )
        )
        animatorSet.start()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
