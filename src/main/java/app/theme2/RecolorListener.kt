package app.theme2

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.Window
import app.common.ext.WindowUtils

class RecolorListener(private val animator: ValueAnimator,
        private val fromColor: Int,
        private val toColor: Int,
        private val fromNavColor: Int,
        private val windowBackgroundColorDrawable: ColorDrawable,
        private val fromBgColor: Int,
        private val toBgColor: Int,
        private val window: Window,
        private val recolorViewSettings: ArrayList<ThemeTinter2.TintTarget>,
        private val owner: ThemeTinter2):
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Each frame reads the animator's own value rather than the parameter, so both must be the
     * same animator.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        val newColor = o1.c_2.c(fraction, fromColor, toColor)
        // The navigation bar starts from its own color but ends at the same target as the status
        // bar.
        val buttonColor = o1.c_2.c(fraction, fromNavColor, toColor)
        windowBackgroundColorDrawable.color =
            o1.c_2.c(fraction, fromBgColor, toBgColor)
        // The drawable is set again after its color changes so the window picks up the new color.
        window.setBackgroundDrawable(windowBackgroundColorDrawable)
        WindowUtils.setStatusBarColor(window, newColor)
        WindowUtils.setNavigationBarColor(window, buttonColor)
        // Index-based loop avoids allocating an iterator on every animation frame.
        for (index in 0 until recolorViewSettings.size) {
            owner.applyTint(recolorViewSettings[index], fraction)
        }
    }
}
