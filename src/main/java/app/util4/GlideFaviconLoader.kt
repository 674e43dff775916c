package app.util4

import android.app.Application
import android.net.Uri
import com.bumptech.glide.Glide
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Favicon loader of the web3 bookmarks: preloads an icon with Glide and reports how the load went
 * (FaviconRequestListener).
 */
class GlideFaviconLoader : FaviconLoader {

    enum class LoadState {
        LOADED,
        TOO_SMALL,
        NO_FAVICON,
        NOT_LOADED_EXCEPTION,
    }

    override suspend fun loadFavicon(application: Application, url: String): LoadState =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                Glide.with(application)
                    .load(url)
                    .listener(FaviconRequestListener(this@GlideFaviconLoader, continuation))
                    .preload()
            }
        }

    override fun getFaviconUrl(pageUrl: String, root: Boolean): String {
        val uri = Uri.parse(pageUrl)
        val origin = "${uri.scheme ?: "https"}://${uri.authority.orEmpty()}"
        if (root) return "$origin/favicon.ico"
        // The page's own folder: https://host/a/b -> https://host/a/favicon.ico
        val folder = uri.path.orEmpty().substringBeforeLast('/', "")
        return "$origin$folder/favicon.ico"
    }

    /** Resumes the waiting load once; later outcomes of the same load are dropped. */
    internal fun resume(callback: Continuation<LoadState>, state: LoadState) {
        runCatching { callback.resume(state) }
    }
}
