/*
 * Handles the review banner's negative button. It reads the current banner state, tracks the
 * matching analytics answer and publishes the next state. From Prompt the banner moves to
 * Feedback. From Feedback, Rate or any other state, the review is declined in a view model job and
 * the banner is hidden.
 */
package wallets.banner

import app.util4.CrashReporter
import bannerstate.BannerState
import io.lanrerex.android.analytics.AnalyticsEvent
import livedata.LiveDataPublisher

internal class NegativeReviewClickHandler(
    private val viewModel: MainBannerViewModel
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.bannerState
        val value = state.getValue()
        val tracker = viewModel.analyticsTracker
        val newState: BannerState
        if (value == BannerState.Prompt) {
            tracker.track(AnalyticsEvent.ReviewFeedback(AnalyticsEvent.Answer.NotReally))
            tracker.track(AnalyticsEvent.ReviewDismissed)
            newState = BannerState.Feedback
        } else {
            if (value == BannerState.Feedback) {
                tracker.track(AnalyticsEvent.ReviewAnswered(AnalyticsEvent.Answer.No))
                viewModel.launchJob { viewModel.declineAppReview() }
            } else if (value == BannerState.Rate) {
                tracker.track(AnalyticsEvent.ReviewRatingAnswered(AnalyticsEvent.Answer.No))
                viewModel.launchJob { viewModel.declineAppReview() }
            } else {
                // An unexpected state is reported, yet the review is still declined and the banner
                // hidden.
                CrashReporter.logException(IllegalStateException("banner review callback called without active banner state"))
                viewModel.launchJob { viewModel.declineAppReview() }
            }
            newState = BannerState.Hidden
        }
        LiveDataPublisher.publish(state, newState)
    }
}
