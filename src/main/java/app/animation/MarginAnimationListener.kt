/*
 * On each frame, applies the animated Int as the button's right margin and then requests a new
 * layout.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

class MarginAnimationListener(private val button: View) :
        ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val propertyValue = (animator.animatedValue as Int)
        // If the layout params are not LinearLayout's, the margin is left unchanged but layout is
        // still requested.
        val params = button.layoutParams as? LinearLayout.LayoutParams
        params?.rightMargin = propertyValue
        button.requestLayout()
    }
}
