package appreview

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

/**
 * The in-app review request: whether one may be asked for now ([state]), the user's refusal, and
 * the store's review flow.
 */
interface AppReviewUseCase {
    val state: StateFlow<AppReviewState>

    suspend fun requestDenied()

    suspend fun checkAppReviewRequest()

    suspend fun launchReviewFlow(activity: Activity)
}
