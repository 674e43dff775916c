/*
 * Okio source that counts bytes as they pass and publishes the fraction read to the response
 * body's channel after each read.
 */
package data.download

import data.download.RemoteFileLoader.DownloadEvent
import okio.Buffer
import okio.ForwardingSource
import okio.Source

internal class ProgressSource(
    source: Source,
    private val responseBody: RemoteFileLoaderImpl.ProgressResponseBody,
) : ForwardingSource(source) {

    private val progressEvent = DownloadEvent.Progress(0f)
    private var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesReadThisTime = super.read(sink, 8192L)
        bytesRead += if (bytesReadThisTime == -1L) 0L else bytesReadThisTime
        val contentLength = responseBody.delegate.contentLength()

        if (contentLength == 0L) {
            progressEvent.progress = 0f
        } else {
            // For example, 4096 bytes read of 16384 gives 0.25. The same Progress object is
            // updated and resent each time, and trySend drops it if the channel cannot take it at
            // once.
            progressEvent.progress = bytesRead.toFloat() / contentLength
        }

        responseBody.channel.trySend(progressEvent)

        return bytesReadThisTime
    }
}
