/*
 * Sets the token details fragment's favorite icon, then posts, with no delay, a 100 ms animation
 * that brings the favorite button to scale 1 on both axes.
 */
package tokendetails2

import app.common.ext.cancelAndAnimate
import app.util4.ThreadUtils
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment

class FragmentUpdateRunnable(
    private val fragment: TokenDetailsFragment,
    private val enabled: Boolean,
) : Runnable {
    override fun run() {
        fragment.setFavoriteIcon(enabled)
        ThreadUtils.postDelayed(0L) {
            // The button grows back to full size.
            fragment.binding.favoriteButton.cancelAndAnimate().scaleX(1.0f).scaleY(1.0f)
                .setDuration(100L).start()
        }
    }
}
