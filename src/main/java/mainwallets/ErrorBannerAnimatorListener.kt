package mainwallets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isVisible

/**
 * Shows an error banner before it fades in and hides it once it has faded out, so a transparent
 * banner never takes touches or space.
 */
class ErrorBannerAnimatorListener(
    private val banner: View,
    private val show: Boolean,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (show) banner.isVisible = true
    }

    override fun onAnimationEnd(animation: Animator) {
        banner.isVisible = show
    }
}
