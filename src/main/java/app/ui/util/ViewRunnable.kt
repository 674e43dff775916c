/*
 * Type 0 hides the VideoPlayerLayout controls with animation. Any other type decrements the
 * SecurityViewModel biometric countdown and then restarts it.
 */
package app.ui.util

import app.passcode.SecurityViewModel

class ViewRunnable(val type: Int, val target: Any) : Runnable {
    /**
     * Target must match type, or the unchecked cast throws.
     */
    override fun run() = when (type) {
        0 -> {
            (target as VideoPlayerLayout).setControlsVisible(visible = false, animated = true)
        }

        else -> {
            with(target as SecurityViewModel) {
                biometricCountdown--
                startCountdown()
            }
        }
    }
}
