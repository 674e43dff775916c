package app.util4

import android.app.Application

/**
 * Loads the favicons of web3 bookmarks (app/util4/GlideFaviconLoader).
 */
interface FaviconLoader {

    /** Loads the icon at url into the image cache and tells how that went. */
    suspend fun loadFavicon(application: Application, url: String): GlideFaviconLoader.LoadState

    /** The favicon url of the page, or of its domain root when root is true. */
    fun getFaviconUrl(pageUrl: String, root: Boolean): String
}
