/*
 * Ties a view's visibility to an animation. When showing, the view becomes VISIBLE as the
 * animation starts, so the whole animation can be seen. When hiding, it becomes GONE only after
 * the animation ends.
 */
package app.wallets.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

class VisibilityAnimatorListener(
    view: TextView,
    private val visible: Boolean
) : AnimatorListenerAdapter() {

    @JvmField
    val target: View = view

    override fun onAnimationStart(animation: Animator) {
        if (visible) target.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!visible) target.visibility = View.GONE
    }
}
