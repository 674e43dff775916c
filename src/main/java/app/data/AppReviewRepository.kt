package app.data

import com.google.android.play.core.review.ReviewInfo

/**
 * In-app review requests: when one may be shown, the review flow handle, and recording a request.
 */
interface AppReviewRepository {
    suspend fun fetchReviewInfo(): ReviewInfo

    fun connect()

    fun disconnect()

    suspend fun isConnected(): Boolean

    fun getStatus(): ReviewInfo?
}
