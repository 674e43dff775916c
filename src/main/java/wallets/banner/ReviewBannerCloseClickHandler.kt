/*
 * Declines the review on close in a launched job and hides the banner without waiting for it.
 */
package wallets.banner

import bannerstate.BannerState
import livedata.LiveDataPublisher

internal class ReviewBannerCloseClickHandler(
    private val viewModel: MainBannerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.launchJob { viewModel.declineReviewOnClose() }
        LiveDataPublisher.publish(viewModel.bannerState, BannerState.Hidden)
    }
}
