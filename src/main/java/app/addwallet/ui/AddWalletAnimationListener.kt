/*
 * Turns a one-shot Lottie run of the fragment's horse animation into a loop: when the first run
 * ends it sets endless repeats, limits playback to frame 50 through the last frame and plays
 * again. It does nothing if the fragment's view is already gone.
 */
package app.addwallet.ui

import android.animation.Animator
import io.lanrerex.android.feature.add_new_wallet.impl.entry_point.AddWalletEntryPointFragment

class AddWalletAnimationListener(
    private val fragment: AddWalletEntryPointFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val binding = fragment.takeIf { it.view != null }?.binding ?: return
        with(binding.horseLottie) {
            // Removed first so that later ends of the looped playback do not restart it again.
            removeAnimatorListener(this@AddWalletAnimationListener)
            // repeat forever
            repeatCount = -1
            // loop from frame 50 to the last frame
            setMinAndMaxFrame(
                50,
                maxFrame.toInt()
            )
            playAnimation()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
