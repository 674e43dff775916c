/*
 * Downloads a URL into a file on an IO coroutine and reports the outcome on a channel. Each
 * download builds its own OkHttp client, whose interceptor wraps the body in ProgressResponseBody.
 * Copying that body to disk therefore drives ProgressSource and emits Progress events. The job
 * ends with one Success or Error event and then closes the channel.
 */
package data.download

import app.common.ext.await
import data.download.RemoteFileLoader.DownloadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer
import okio.sink
import sm.FileUtils
import java.io.File
import java.io.IOException

class RemoteFileLoaderImpl : RemoteFileLoader {

    override val scope = CoroutineScope(Dispatchers.IO)

    override fun download(
        uri: String,
        dest: File,
        scope: CoroutineScope?,
    ): Channel<DownloadEvent> {
        // A scope passed in takes precedence over the loader's own IO scope.
        val outerScope = scope ?: this.scope
        // A rendezvous channel: send suspends until the caller receives, so the caller must
        // consume the channel or the download job waits.
        val channel = Channel<DownloadEvent>()
        outerScope.launch(Dispatchers.IO) {
            try {
                FileUtils.delete(dest)
                val client: OkHttpClient = OkHttpClient.Builder()
                    .addNetworkInterceptor(
                        ChannelBodyInterceptor(channel)
                    )
                    .build()
                val request: Request = Request.Builder()
                    .url(uri)
                    .build()
                val call: Call = client.newCall(request = request)
                // Caller's stack trace, reported if the call fails
                val exception = IOException().apply {
                    stackTrace = stackTrace.copyOfRange(
                        fromIndex = 1,
                        toIndex = stackTrace.size,
                    )
                }
                val response = withContext(Dispatchers.IO) {
                    call.await(exception)
                }
                // A status outside 2xx closes the response and throws, and the catch turns that
                // into an Error event.
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Unexpected HTTP status ${response.code}")
                }
                val body = response.body
                // A null body skips writing and still reports Success.
                if (body != null) {
                    body.use { responseBody ->
                        dest.sink().buffer().use { bufferedSink ->
                            bufferedSink.writeAll(responseBody.source())
                        }
                    }
                }
                channel.send(DownloadEvent.Success(dest))
            } catch (exception: Exception) {
                channel.send(DownloadEvent.Error(exception))
                // Removes any partial file after the failure has been reported.
                FileUtils.delete(dest)
            }
            channel.close()
        }
        return channel
    }

    internal class ProgressResponseBody(
        val delegate: ResponseBody,
        val channel: Channel<DownloadEvent>,
    ) : ResponseBody() {

        private var bufferedSource: BufferedSource? = null
        override fun contentLength(): Long = delegate.contentLength()

        override fun contentType(): MediaType? = delegate.contentType()

        override fun source(): BufferedSource {
            // Created once and cached, so every read goes through one ProgressSource and its
            // running byte count.
            if (bufferedSource == null) {
                bufferedSource = ProgressSource(delegate.source(), this).buffer()
            }
            return bufferedSource!!
        }
    }
}
