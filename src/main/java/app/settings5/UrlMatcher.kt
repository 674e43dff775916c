/*
 * Maps remote file URIs to files in a cache directory, named after the URI's last path segment. A
 * non-empty cached file is reported as an immediate success. Otherwise RemoteFileLoader downloads
 * the file and its channel is exposed as a Flow of DownloadEvent. getFile collects that flow in
 * the loader's scope and passes each event, with the suspended continuation, to
 * handleDownloadEvent.
 */
package app.settings5

import android.net.Uri
import app.settings3.LocalFileChecker
import data.download.RemoteFileLoader
import data.download.RemoteFileLoader.DownloadEvent
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class UrlMatcher(private val cache: RemoteFileLoader, private val cacheDir: File) : LocalFileChecker {
    override suspend fun getFile(fileUri: String): File = suspendCancellableCoroutine { continuation ->
        observeFile(fileUri).onEach {
            handleDownloadEvent(it, continuation)
        }.launchIn(cache.scope)
    }

    override fun isCached(fileUri: String): Boolean {
        val fileName = extractFileName(fileUri)
        val file = File(cacheDir, fileName)
        // A zero-length file counts as not cached.
        return file.exists() && file.length() > 0
    }

    override fun observeFile(fileUri: String): Flow<DownloadEvent> {
        val fileName = extractFileName(fileUri)
        val file = File(cacheDir, fileName)
        if (file.exists() && file.length() > 0) {
            return flowOf(DownloadEvent.Idle, DownloadEvent.Success(file))
        } else {
            return cache.download(fileUri, file, null).receiveAsFlow()
        }
    }

    companion object {
        /**
         * A URI whose path ends in "/img/logo.png" gives "logo.png". If there are no path
         * segments, last() throws, and the whole string becomes the file name. URIs sharing a last
         * segment share one cache file.
         */
        fun extractFileName(fileUri: String): String = try {
            val uri = Uri.parse(fileUri)
            uri.pathSegments.last()
        } catch (e: Exception) {
            fileUri
        }
    }
}
