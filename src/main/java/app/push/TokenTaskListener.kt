/*
 * Suspends a coroutine on a Play services task: on completion the continuation resumes with the
 * result cast to a nullable String, or with null when the task failed.
 */
package app.push

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenTaskListener<TResult>(private val continuation: Continuation<String?>) :
    OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            val token = task.result as String?
            continuation.resume(token)
            Log.d("FirebasePushTokenSource", "token received")
        } else {
            Log.w("FirebasePushTokenSource", "Fetching FCM registration token failed", task.exception)
            // A failure resumes with null rather than with an exception, so the caller gets no
            // token instead of a throw.
            continuation.resume(null)
        }
    }
}
