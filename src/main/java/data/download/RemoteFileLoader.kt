/*
 * Contract for downloading a URI into a file, reporting DownloadEvent values on the returned
 * channel, with an optional scope to run the work in.
 */
package data.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import java.io.File

interface RemoteFileLoader {

    val scope: CoroutineScope

    fun download(
        uri: String,
        dest: File,
        scope: CoroutineScope? = null,
    ): Channel<DownloadEvent>


    sealed class DownloadEvent {
        data class Progress(var progress: Float) : DownloadEvent()
        class Error(val cause: Exception) : DownloadEvent()
        class Success(val file: File) : DownloadEvent()
        object Idle : DownloadEvent()
    }
}
