package wallets.banner

import bannerstate.BannerState
import livedata.LazyFactory

internal class RemoveReviewBannerReference(
    private val viewModel: MainBannerViewModel
) : () -> Unit {
    override fun invoke() {
        // Hides immediately without waiting for the coroutine to finish.
        viewModel.launch { viewModel.removeReviewBannerReferenceCoroutine() }
        LazyFactory.updateValue(viewModel.bannerState, BannerState.Hidden)
    }
}
