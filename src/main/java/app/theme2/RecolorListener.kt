/*
 * Animates a theme switch one frame at a time. Each update blends the status bar, navigation bar
 * and window background colors, then passes the same fraction to the owning ViewTreeTinter for
 * every collected target. The targets list is only read here, so it must be filled before the
 * animator starts.
 */
package app.theme2

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.Window
import app.common.ext.WindowUtils
import androidx.core.graphics.ColorUtils

class RecolorListener(private val animator: ValueAnimator,
        private val fromColor: Int,
        private val toColor: Int,
        private val fromNavColor: Int,
        private val windowBackgroundColorDrawable: ColorDrawable,
        private val fromBgColor: Int,
        private val toBgColor: Int,
        private val window: Window,
        private val recolorViewSettings: ArrayList<ViewTreeTinter.TintTarget>,
        private val owner: ViewTreeTinter):
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The fraction is read from the held animator, not the callback argument, and the cast
        // requires that animator to produce Float values.
        val fraction = animator.animatedValue as Float
        val newColor = ColorUtils.blendARGB(fromColor, toColor, fraction)
        val buttonColor = ColorUtils.blendARGB(fromNavColor, toColor, fraction)
        windowBackgroundColorDrawable.color =
            ColorUtils.blendARGB(fromBgColor, toBgColor, fraction)
        window.setBackgroundDrawable(windowBackgroundColorDrawable)
        WindowUtils.setStatusBarColor(window, newColor)
        WindowUtils.setNavigationBarColor(window, buttonColor)
        for (index in 0 until recolorViewSettings.size) {
            owner.applyTint(recolorViewSettings[index], fraction)
        }
    }
}
