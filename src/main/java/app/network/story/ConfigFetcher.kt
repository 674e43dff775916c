/*
 * Sends story config requests through a Volley queue, or answers at once from a cached response
 * when the request carries one. On the network path a ConfigRequest is built with a MetadataLoader
 * as its success listener and a FetchErrorListener as its error listener, and both hold this
 * fetcher. The request then goes on the queue made from the constructor's context. The cached path
 * wraps the stored body and metadata in a FetchResult and hands it to fetchResultCallback on the
 * caller's thread.
 */
package app.network.story

import android.content.Context
import errorlisteners.FetchErrorListener
import kotlinx.coroutines.CoroutineDispatcher
import requestqueues.RequestQueueFactory
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import storymodel.FetchCallback
import storymodel.FetchResultCallback
import storymodel.StoryListener

class ConfigFetcher(
    context: Context,
    val dispatcher: CoroutineDispatcher
) {
    var fetchCallback: FetchCallback? = null
    var fetchResultCallback: FetchResultCallback? = null
    val queue: RequestQueue = RequestQueueFactory.create(context)

    fun fetch(networkRequest: StoryRequest) {
        val cached = networkRequest.cachedUntil
        if (cached == null) {
            val configRequest: Request<*> = ConfigRequest(
                networkRequest,
                networkRequest.method,
                networkRequest.url,
                MetadataLoader(this, networkRequest),
                FetchErrorListener(this)
            )
            // Ten-second timeout with one retry at Volley's default backoff multiplier; with
            // caching off, Volley's response cache is neither read nor filled for this request.
            configRequest.retryPolicy = DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            configRequest.shouldRetryConnectionErrors = true
            configRequest.shouldRetryServerErrors = true
            configRequest.shouldCache = false
            queue.add(configRequest)
            return
        }
        // A cached response is delivered directly, marked as coming from the cache
        val response = StoryListener(cached.body, ResponseSource.Cache, cached.metadata)
        // If fetchResultCallback is null here, the cached result is dropped with no other notice.
        fetchResultCallback?.invoke(FetchResult(networkRequest.requestType, response))
    }

    class ConfigRequest(
        private val fetchRequest: StoryRequest,
        method: Int,
        url: String,
        listener: MetadataLoader,
        errorListener: FetchErrorListener
    ) : HttpRequest(method, url, null, listener, errorListener) {

        override fun getHeaders(): Map<String, String> {
            val headers = mutableMapOf(
                "Content-Type" to "application/json",
                "Accept" to "application/json"
            )
            // Request headers are added after the JSON defaults, so a request header with exactly
            // the same name replaces Content-Type or Accept.
            headers.putAll(fetchRequest.headers)
            return headers
        }

        override fun getBody(): ByteArray {
            return fetchRequest.params.toString().toByteArray(charset = Charsets.UTF_8)
        }
    }
}
