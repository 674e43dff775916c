package app.data

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A completion listener that stores a successful task result and resumes the waiting coroutine.
 *
 * @param repository The repository that keeps the received result.
 * @param continuation The continuation to resume with the task result, or null on failure.
 */
class TaskCompletionListener(
    private val repository: AppReviewRepositoryImpl,
    private val continuation: Continuation<ReviewInfo?>
) : OnCompleteListener<ReviewInfo> {

    /**
     * Called when the task is complete.
     * @param task The completed task.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed task resumes with null and leaves the stored reviewInfo unchanged.
        val result = if (task.isSuccessful) {
            repository.reviewInfo = task.result
            task.result
        } else {
            null
        }
        // The continuation is resumed exactly once per completion; a second onComplete call on the
        // same listener would throw.
        continuation.resume(result)
    }
}
