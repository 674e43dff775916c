/*
 * Click handler whose kind picks one of four actions: invoking m on an a_2, going back in the
 * activity found from a Context, tracking and navigating to add the current address to a contact,
 * or advancing a wallet feedback banner. The banner path reads the current state once and moves
 * Question to RateApp, ContactUs and RateApp to Hidden with a follow-up job, and any other state
 * to Hidden after reporting an error.
 */
package ui.listeners

import android.content.Context
import android.view.View
import app.base.launchJob
import app.base.navigate
import app.common.ext.findActivity
import app.navigation.args.NavigationRequest
import app.util4.CrashReporter
import com.fentavio.peltedor.storylypresenter.storylyheader.a_2
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.address_contact.NewAddressToContactFragment
import io.lanrerex.android.analytics.AnalyticsEvent
import livedata.updateValue
import wallets.banner.BannerFallbackCoroutine
import wallets.banner.MainWalletsBannerController
import wallets.banner.PositiveReviewBannerActivityCoroutine
import wallets.banner.PositiveReviewBannerCoroutine
import wallets.state.BannerState

class BannerClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    public override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as a_2).m.invoke()
            // findActivity may give null, in which case the click does nothing.
            2 -> (target as Context).findActivity()?.onBackPressed()
            1 -> {
                val fragment = target as NewAddressToContactFragment
                val viewModel = fragment.viewModel.value
                viewModel.analytics.track(AnalyticsEvent.NewAddressToContactClicked)
                val addr = viewModel.params.address
                val step = viewModel.params.popupTo
                viewModel.navigate(viewModel.useCase.addToContact(addr, step))
            }
            else -> {
                val this_ = target as MainWalletsBannerController
                // Resolved before the state check, so requireActivity throws for a detached
                // fragment even in branches that never use the activity.
                val activity = this_.fragment.requireActivity()
                val viewModel = this_.viewModel
                val banner__ = viewModel.bannerState
                val state = banner__.d()
                // Compared with ==, so a null or Hidden state falls through to the error branch.
                if (state == BannerState.Question) {
                    viewModel.analytics.track(AnalyticsEvent.FeedbackBannerAnswered(AnalyticsEvent.Answer.Yes))
                    viewModel.analytics.track(AnalyticsEvent.RateAppBannerShown)
                    banner__.updateValue(BannerState.RateApp)
                } else if (state == BannerState.ContactUs) {
                    viewModel.analytics.track(AnalyticsEvent.ContactUsBannerAnswered(AnalyticsEvent.Answer.Ok))
                    banner__.updateValue(BannerState.Hidden)
                    viewModel.launchJob(PositiveReviewBannerCoroutine(viewModel, null))
                    viewModel.navigate(NavigationRequest(R.id.toContactUsDialog))
                } else if (state == BannerState.RateApp) {
                    viewModel.analytics.track(AnalyticsEvent.RateAppBannerAnswered(AnalyticsEvent.Answer.Ok))
                    banner__.updateValue(BannerState.Hidden)
                    // Only this branch needs the activity, which is handed to the coroutine.
                    viewModel.launchJob(PositiveReviewBannerActivityCoroutine(viewModel, activity, null))
                } else {
                    // Reached when clicked while no answerable banner is showing; the exception is
                    // only logged, not thrown, and the banner is still hidden.
                    CrashReporter.logException(IllegalStateException("banner review callback called without active banner state"))
                    viewModel.launchJob(BannerFallbackCoroutine(viewModel, null))
                    banner__.updateValue(BannerState.Hidden)
                }
            }
        }
    }
}
