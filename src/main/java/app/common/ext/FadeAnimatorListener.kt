/*
 * Sets a view's visibility around a fade animation: a view being shown becomes visible and
 * clickable when the animation starts, and a view being hidden becomes unclickable and hidden when
 * it ends.
 */
package app.common.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FadeAnimatorListener(
    private val onStartAction: (() -> Unit)?,
    private val show: Boolean,
    private val view: View,
    private val useInvisible: Boolean,
    private val onEndAction: (() -> Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!show) {
            view.apply {
                isClickable = false
                // INVISIBLE keeps the view's layout space; GONE releases it.
                visibility = if (useInvisible) View.INVISIBLE else View.GONE
            }
        }
        // Runs after the visibility change, so the callback sees the final state.
        onEndAction?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        onStartAction?.invoke()
        if (show) {
            view.apply {
                isClickable = true
                visibility = View.VISIBLE
            }
        }
    }
}
