/*
 * Loads an avatar image for an address and protocol pair as a Glide data fetcher. loadData starts
 * a coroutine in the app scope, which asks the repository for an avatar URL and then enqueues an
 * OkHttp call for that URL through the Firebase Performance wrapper. Outcomes reach Glide through
 * two small adapters that forward to onDataReady or onLoadFailed. loadJob, fetchCall and
 * responseStream are filled in as the load moves forward, so cancel and cleanup act only on
 * whatever stage has been reached.
 */
package addressbook

import addressbook2.EnsAvatarRepository
import selbenor.EnsRequest as EnsRecord
import app.transactions2.AvatarRepository
import app.util4.CoroutineScopes
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import java.io.IOException
import java.io.InputStream

class EnsFetcherImpl(
    private val avatarRepository: AvatarRepository,
    private val okHttpClient: OkHttpClient,
    private val ens: EnsRecord
) : DataFetcher<InputStream> {
    /**
     * Overwritten on each loadData call, so cancel only reaches the most recent coroutine.
     */
    private var loadJob: Deferred<Unit>? = null
    private var fetchCall: RealCall? = null
    /**
     * Set only when a non-null stream arrives, so cleanup has nothing to close after a failed
     * load.
     */
    private var responseStream: InputStream? = null

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    /**
     * The field is nulled after closing, so a second cleanup call does nothing.
     */
    override fun cleanup() {
        try {
            responseStream?.close()
        } catch (e: IOException) {
            // Ignored; the stream is no longer needed.
        }
        responseStream = null
    }

    /**
     * Before the URL lookup finishes, fetchCall is still null and only the coroutine is cancelled.
     */
    override fun cancel() {
        loadJob?.cancel()
        fetchCall?.cancel()
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        // Errors are passed to the exception callback rather than thrown, so the Deferred always
        // completes with Unit.
        loadJob = CoroutineScopes.appScope.async {
            loadStream(
                successCallback = StreamSuccessCallback(callback),
                exceptionCallback = ExceptionCallback(callback)
            )
        }
    }

    private suspend fun loadStream(
        successCallback: (InputStream) -> Unit,
        exceptionCallback: (Exception) -> Unit
    ) {
        val url: String?
        try {
            // The cast throws for any other AvatarRepository type, and the catch below reports
            // that as a failed load.
            url = (avatarRepository as EnsAvatarRepository).getAvatar(
                ens.address,
                ens.protocol
            )
        } catch (e: Exception) {
            exceptionCallback(e)
            return
        }

        try {
            // A null URL is reported as a failure, so Glide always gets exactly one of onDataReady
            // or onLoadFailed.
            if (url == null) {
                exceptionCallback(Exception("No url for avatar"))
                return
            }

            val streamCallback = InputStreamConsumer { stream ->
                if (stream != null) {
                    responseStream = stream
                    successCallback(stream)
                } else exceptionCallback(Exception("Empty avatar response"))
            }
            val failureCallback = FailureConsumer(exceptionCallback)
            val request: Request = Request.Builder().url(url).build()
            // The false argument is RealCall's forWebSocket flag, which makes this a plain HTTP
            // request.
            val call = RealCall(okHttpClient, request, false)
            fetchCall = call
            // Request.Builder.url throws for a malformed URL, and that exception is caught below
            // and reported like any other failure.
            FirebasePerfOkHttpClient.enqueue(call, OkHttpCallback(failureCallback, streamCallback))
        } catch (e: Exception) {
            exceptionCallback(e)
        }
    }

    class ExceptionCallback(private val callback: DataFetcher.DataCallback<in InputStream>) :
        (Exception) -> Unit {
        override fun invoke(e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    class StreamSuccessCallback(private val callback: DataFetcher.DataCallback<in InputStream>) :
        (InputStream) -> Unit {
        override fun invoke(stream: InputStream) {
            callback.onDataReady(stream)
        }
    }
}
