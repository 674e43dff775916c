/*
 * Review prompt states: idle, a pending request carrying possibly null review info, or denied.
 */
package appreview

import com.google.android.play.core.review.ReviewInfo

sealed class AppReviewState {
    object Idle : AppReviewState()
    data class AppReviewRequest(val reviewInfo: ReviewInfo?) : AppReviewState()
    object Denied : AppReviewState()
}
