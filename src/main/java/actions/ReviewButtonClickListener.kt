package actions

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.util4.CrashReporter
import bannerstate.BannerState
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import livedata.LiveDataPublisher
import wallets.banner.MainWalletsBannerController
import wallets.banner.launchAppReviewFlow
import wallets.banner.declineAppReview

/**
 * The review banner's positive button. Kind 3 is the home's banner controller (the only kind its
 * caller passes): a yes to the question moves to the rating offer, the feedback offer opens the
 * contact dialog, the rating offer starts the store's review flow.
 */
class ReviewButtonClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        val controller = target as MainWalletsBannerController
        // requireActivity throws when the fragment is detached, before the state is read.
        val activity = controller.fragment.requireActivity()
        val viewModel = controller.viewModel
        val state = viewModel.bannerState
        val tracker = viewModel.analyticsTracker
        when (state.value) {
            BannerState.Prompt -> {
                tracker.track(AnalyticsEvent.ReviewFeedback(AnalyticsEvent.Answer.Yes))
                LiveDataPublisher.publish(state, BannerState.Rate)
            }
            BannerState.Feedback -> {
                tracker.track(AnalyticsEvent.ReviewAnswered(AnalyticsEvent.Answer.Ok))
                LiveDataPublisher.publish(state, BannerState.Hidden)
                viewModel.launchJob { viewModel.declineAppReview() }
                viewModel.navigate(ActionOnlyNavDirections(R.id.toContactUsDialog))
            }
            BannerState.Rate -> {
                tracker.track(AnalyticsEvent.ReviewRatingAnswered(AnalyticsEvent.Answer.Ok))
                LiveDataPublisher.publish(state, BannerState.Hidden)
                // Only the rating needs the activity: the store's flow is shown over it.
                viewModel.launchJob { viewModel.launchAppReviewFlow(activity) }
            }
            else -> {
                CrashReporter.logException(IllegalStateException("banner review callback called without active banner state"))
                viewModel.launchJob { viewModel.declineAppReview() }
                LiveDataPublisher.publish(state, BannerState.Hidden)
            }
        }
    }
}
