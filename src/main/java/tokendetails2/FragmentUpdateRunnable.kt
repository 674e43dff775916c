package tokendetails2

import app.deferred.UpdateAction
import app.util4.ThreadUtils
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment

class FragmentUpdateRunnable(
    private val fragment: TokenDetailsFragment,
    private val enabled: Boolean,
) : Runnable {
    override fun run() {
        val defaultValue = TokenDetailsFragment.DEFAULT_VALUE
        // The icon is set at once; the follow-up update is posted with zero delay, so it runs
        // later, not inline.
        fragment.setFavoriteIcon(enabled)
        ThreadUtils.postDelayed(0L, UpdateAction(2, fragment))
    }
}
