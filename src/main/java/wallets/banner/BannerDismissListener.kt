/*
 * Handles the banner close click: records in the view model's preferences that the user closed the
 * banner, then publishes the Hidden banner state.
 */
package wallets.banner

import android.view.View
import bannerstate.BannerState
import livedata.LiveDataPublisher

internal class BannerDismissListener(
    private val controller: MainWalletsBannerController
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(controller.viewModel) {
            preferences
                .edit()
                .putBoolean("key_user_closed_banner", true)
                .apply()
            LiveDataPublisher.publish(bannerState, BannerState.Hidden)
        }
    }
}
