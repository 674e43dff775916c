/*
 * Reports a finished pull-down with true, then shrinks the helper to zero size over 200 ms. Pivot
 * type 0 is Animation.ABSOLUTE, so the pivots are pixel positions. SwipeDownAnimationListener
 * reacts when the animation ends.
 */
package app.peltedor.presenter

import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class SwipeDownCompleteAction(
    private val receiver: BottomSheetHelper
) : Function0<Unit> {

    override fun invoke() {
        receiver.onPullDown.invoke(true)
        // Shrinks towards the bottom centre of the view
        val scaleAnimation: Animation = ScaleAnimation(
            1.0f, 0.0f, 1.0f, 0.0f,
            0, (receiver.width / 2).toFloat(),
            0, receiver.height.toFloat()
        )
        scaleAnimation.setAnimationListener(SwipeDownAnimationListener(receiver))
        scaleAnimation.duration = 200L
        receiver.startAnimation(scaleAnimation)
    }
}
