/*
 * Animates the helper back to zero vertical translation. When that animation ends, it runs
 * VideoPlayerRunnable, built with 1 and the helper.
 */
package app.peltedor.presenter

import android.view.View
import app.tasks3.VideoPlayerRunnable

class SwipeDownCancelAction(
    private val receiver: BottomSheetHelper
) : Function0<Unit> {

    override fun invoke() {
        val view: View = receiver
        val animate = view.animate()
        val translationY = animate.translationY(0.0f)
        val videoPlayerRunnable: Runnable = VideoPlayerRunnable(1, receiver)
        translationY.withEndAction(videoPlayerRunnable)
    }
}
