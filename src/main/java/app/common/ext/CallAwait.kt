/*
 * Bridges an OkHttp call into a suspending function: the call is enqueued with a callback that
 * resumes the coroutine with the response or the failure, and cancelling the coroutine cancels the
 * call.
 */
package app.common.ext

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

suspend fun Call.await(exception: IOException? = null): Response {
  return suspendCancellableCoroutine { continuation ->
    val callback = object : Callback {
      override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
      }

      override fun onFailure(call: Call, e: IOException) {
        // Don't bother with resuming the continuation if it is already cancelled.
        if (continuation.isCancelled) return
        // With a supplied exception, the network error becomes its cause and that exception is
        // thrown instead.
        exception?.initCause(e)
        continuation.resumeWithException(exception ?: e)
      }
    }

    FirebasePerfOkHttpClient.enqueue(this, callback)

    continuation.invokeOnCancellation {
      try {
        cancel()
      } catch (ex: Throwable) {
        //Ignore cancel exception
      }
    }
  }
}
