/*
 * Network interceptor that swaps each response body for a ProgressResponseBody, so reading the
 * body reports progress on the given channel. The body is asserted non-null, and a missing one
 * throws.
 */
package data.download

import data.download.RemoteFileLoader.DownloadEvent
import kotlinx.coroutines.channels.Channel

internal class ChannelBodyInterceptor(
    private val channel: Channel<DownloadEvent>,
) : okhttp3.Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val originalResponse: okhttp3.Response = chain.proceed(chain.request())
        return originalResponse.newBuilder()
            .body(
                RemoteFileLoaderImpl.ProgressResponseBody(
                    originalResponse.body!!,
                    channel,
                )
            )
            .build()
    }
}
