/*
 * Runs on each frame of the preview show or hide animation. From the animated fraction it sets the
 * scrim alpha, interpolates the preview bounds and shrinks the corner radius. It also switches the
 * anchor view's visibility.
 */
package app.videoplayer

import android.animation.ValueAnimator
import android.view.View
import androidx.core.graphics.ColorUtils
import app.common.ext.layoutInRect
import com.google.android.gms.internal.measurement.h5_2

class PreviewAnimatorListener(private val host: VideoPlayerDialog, private val isShowing: Boolean) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val progress = animator.animatedValue as Float
        val alpha = h5_2.f(255 * progress)
        host.rootView.setBackgroundColor(ColorUtils.setAlphaComponent(host.scrimColor, alpha))
        // A progress of 0 gives anchorRect and a progress of 1 gives previewRect.
        val rect = host.rectEvaluator.evaluate(progress, host.anchorRect, host.previewRect)
        host.previewAnimationView.layoutInRect(rect!!)
        // Corner radius goes from cornerRadius down to zero as progress grows
        val radius = (0f - host.cornerRadius) * progress + host.cornerRadius
        host.outlineProvider.radius = radius
        host.previewAnimationView.invalidate()

        host.anchorView?.run {
            // While showing, the anchor is hidden from the first nonzero frame. While hiding, it
            // becomes visible again once progress falls below 0.05.
            if (isShowing && progress > 0f) {
                visibility = View.INVISIBLE
            } else if (!isShowing && progress < 0.05f) {
                visibility = View.VISIBLE
            }
        }
    }
}
