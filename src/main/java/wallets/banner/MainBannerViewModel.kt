package wallets.banner

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import appreview.AppReviewState
import appreview.AppReviewUseCase
import app.settings3.AppSettingsRepository
import bannerstate.BannerState
import bannerstate.HighlightsBanner
import io.lanrerex.android.analytics.AnalyticsTracker
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import livedata.LiveDataPublisher
import onramp.settings.AppReviewToggle
import wallets.WalletsRepository

/**
 * The home's banner slot: the review request banner while the in-app review may be asked for.
 */
class MainBannerViewModel(
    val analyticsTracker: AnalyticsTracker,
    val preferences: SharedPreferences,
    val featureToggleRef: Provider<AppReviewToggle?>,
    val appReviewManager: AppReviewUseCase,
    val appSettings: AppSettingsRepository,
    val wallets: WalletsRepository,
) : BaseViewModel() {

    val bannerState = MutableLiveData<BannerState>(BannerState.Hidden)

    /** The portfolio highlights banner the slot shows in the Highlights state (nothing in the app sets one). */
    val highlightsBanner = AtomicReference<HighlightsBanner?>()

    init {
        launchJob {
            appReviewManager.checkAppReviewRequest()
            appReviewManager.state.collect {
                // A request asks the question first; the banner's buttons lead on from there.
                if (it is AppReviewState.AppReviewRequest) LiveDataPublisher.publish(bannerState, BannerState.Prompt)
            }
        }
    }

    /** The close icon: no review is asked for again until the request offset has passed. */
    suspend fun declineReviewOnClose() = appReviewManager.requestDenied()
}
