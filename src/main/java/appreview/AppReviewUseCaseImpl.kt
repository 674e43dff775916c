/*
 * Tracks the in-app review prompt in a StateFlow that starts Idle. checkAppReviewRequest publishes
 * a request with the fetched review info, but only while the repository reports a connection and
 * the user has not denied. requestDenied and launchReviewFlow both call connect() on the
 * repository. launchReviewFlow hands the repository status and a ReviewManager to IntentUtils
 * without changing the state.
 */
package appreview

import android.app.Activity
import app.data.AppReviewRepository
import app.util4.IntentUtils
import com.google.android.play.core.review.ReviewManager
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class AppReviewUseCaseImpl(
    private val appReviewRepository: AppReviewRepository,
    private val reviewManagerProvider: Provider<ReviewManager>,
) : AppReviewUseCase {
    private val mutableState = MutableStateFlow<AppReviewState>(AppReviewState.Idle)
    override val state: StateFlow<AppReviewState> = mutableState

    override suspend fun requestDenied() {
        mutableState.emit(AppReviewState.Denied)
        appReviewRepository.connect()
    }

    override suspend fun checkAppReviewRequest() {
        // Nothing here moves the state out of Denied, so after requestDenied every later check on
        // this instance does nothing.
        if (mutableState.value != AppReviewState.Denied) {
            if (appReviewRepository.isConnected()) {
                val reviewInfo = appReviewRepository.fetchReviewInfo()
                mutableState.emit(AppReviewState.AppReviewRequest(reviewInfo))
            }
        }
    }

    override suspend fun launchReviewFlow(activity: Activity) {
        // The review info fetched with the request is read before connect() clears it.
        val type = appReviewRepository.getStatus()
        appReviewRepository.connect()
        // The ReviewManager is obtained from the provider only when a flow is launched, not at
        // construction.
        val reviewManager = reviewManagerProvider.get()
        IntentUtils.requestInAppReview(activity, type, reviewManager)
    }
}
