/*
 * Serves a bookmark list that merges rows stored in the local database with a remotely fetched
 * catalog, and keeps an in-memory copy for lookups and searches. Most reads go through
 * listAccounts. It fills the cache from the database after a one-time remote sync by
 * updateRemotes. When the database is empty, it fills the cache from the remote catalog instead
 * and stores those entries as type 1 rows. Bookmarks saved by the user are stored as type 0. Each
 * stored URL gets its favicon preloaded and the chosen favicon URL written back, and clear() drops
 * the cache and allows the next sync.
 */
package app.bookmarks.impl

import android.app.Application
import android.net.Uri
import app.bookmarks.BookmarkEntity
import app.bookmarks.api.BookmarkApi
import app.settings6.Web3BookmarkRepository
import app.sites.BookmarksDao
import app.util4.CrashReporter
import app.util4.GlideFaviconLoader
import app.util4.FaviconLoader
import io.lanrerex.android.data.web3_browser.impl.model.BookmarksConfig
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import ui.listing.ImageTitleItem

internal class Web3BookmarkRepositoryImpl constructor(
    private val application: Application,
    private val api: BookmarkApi,
    private val localSource: BookmarksDao,
    private val mapper: BookmarkMapper,
    private val imageLoader: FaviconLoader
) : Web3BookmarkRepository {

    override fun countFlow(): Flow<Int> = localSource.observeBookmarkCount()

    /**
     * Null means not loaded. Once set, listAccounts returns it as is, and the add and remove paths
     * edit it in place.
     */
    private var catalog: MutableList<ImageTitleItem>? = null
    /**
     * Set on the first updateRemotes call and reset only by clear(), so the sync runs at most once
     * per cache lifetime.
     */
    private var isUpdating: Boolean = false

    override suspend fun loadAll(): ArrayList<ImageTitleItem> {
        return localSource.getBookmarksOfTypeZero()
            .mapTo(ArrayList(), mapper::mapEntity)
    }

    override suspend fun loadAccount(url: String): ImageTitleItem? {
        return listAccounts().firstOrNull { bookmark -> bookmark.url == url }
    }

    override suspend fun saveAccount(url: String, title: String, id: String?) {
        // With no id, or with an id that has no stored row, a new type 0 bookmark is added.
        if (id == null) {
            addBookmarkRecord(url, title)
        } else {
            val bookmarkId = localSource.getBookmarkRowId(id)
            if (bookmarkId != null) updateBookmark(url, title, bookmarkId) else addBookmarkRecord(url, title)
        }
    }

    override suspend fun setEnabled(query: String): List<ImageTitleItem> {
        // Case-insensitive substring match on title, subtitle or url; a null subtitle never
        // matches.
        return listAccounts().filterTo(ArrayList()) { entry ->
            entry.title.contains(query, ignoreCase = true) ||
                entry.subtitle?.contains(query, ignoreCase = true) == true ||
                entry.url.contains(query, ignoreCase = true)
        }
    }

    override suspend fun isEnabled(name: String): Boolean = listAccounts().any { item -> item.url == name }

    override suspend fun listAccounts(): List<ImageTitleItem> {
        val existing = catalog
        if (existing != null) return existing
        // A non-empty database is synced with the remote list first, then read again so the sync's
        // inserts are included; only rows of type 0 and 1 are kept.
        if (localSource.getAllBookmarks().isNotEmpty()) {
            updateRemotes()
            return localSource.getAllBookmarks()
                .mapNotNullTo(ArrayList()) { entity ->
                    when (entity.type) {
                        0, 1 -> mapper.mapEntity(entity)
                        else -> null
                    }
                }
                .also { items -> catalog = items }
        }
        // With an empty database the remote entries become the catalog; if the fetch failed, this
        // is an empty list.
        val items = fetchRemoteCatalog()
            .mapTo(ArrayList(), mapper::mapBookmark)
        items.forEach { item ->
            localSource.insertBookmark(
                BookmarkEntity(
                    title = item.title,
                    url = item.url,
                    type = 1,
                    faviconUrl = null
                )
            )
            preloadFavicons(item.url)
        }
        catalog = items
        return items
    }

    override suspend fun findAccount(host: String): ImageTitleItem? {
        // Matches on host only, so any path on the same host counts.
        return listAccounts().firstOrNull { item -> Uri.parse(item.url).host == host }
    }

    override suspend fun loadSettings(url: String) {
        // An unknown URL is only logged; otherwise the row goes to markBookmarkDeleted and
        // matching entries leave the cache.
        val entity = localSource.getBookmarkByUrl(url)
            ?: return CrashReporter.logError("Trying to remove bookmark that doesn't exist: $url")
        localSource.markBookmarkDeleted(entity, isDeleted = false)
        catalog?.removeAll { entry -> entry.url == url }
    }

    override fun clear() {
        catalog = null
        isUpdating = false
    }

    private suspend fun addBookmarkRecord(url: String, title: String) {
        val entity = BookmarkEntity(title = title, url = url, type = 0, faviconUrl = null)
        localSource.insertBookmark(entity)
        preloadFavicons(entity.url)
        catalog?.add(mapper.mapEntity(entity))
    }

    private suspend fun updateBookmark(url: String, title: String, id: Long) {
        localSource.updateBookmarkSyncState(url, title, 0, id)
        // Nulling the cache makes the next listAccounts rebuild it from the database, picking up
        // the edited row.
        catalog = null
    }

    private suspend fun preloadFavicons(pageUrl: String) {
        val faviconUrl = imageLoader.getFaviconUrl(pageUrl, root = false)
        val domainFaviconUrl = imageLoader.getFaviconUrl(pageUrl, root = true)

        // The page-level favicon is tried first. If it is too small or missing, the root-domain
        // URL is stored and loaded instead, and that second load's result is not checked.
        val result = imageLoader.loadFavicon(application, faviconUrl)
        if (result == GlideFaviconLoader.LoadState.TOO_SMALL || result == GlideFaviconLoader.LoadState.NO_FAVICON) {
            localSource.updateFavicon(pageUrl, domainFaviconUrl)
            imageLoader.loadFavicon(application, domainFaviconUrl)
        } else {
            localSource.updateFavicon(pageUrl, faviconUrl)
        }
    }

    private suspend fun updateRemotes() {
        if (isUpdating) return
        isUpdating = true

        // Any failure is swallowed; the flag stays set until clear()
        runCatching {
            // The sequence is lazy, so an empty remote catalog fails only once it is iterated
            val remoteItems = fetchRemoteCatalog()
                .ifEmpty {
                    val error = IOException("Failed to retrieve bookmarks")
                    CrashReporter.logThrowable(null, error)
                    throw error
                }

            // These reads run before remoteItems is first iterated, so they happen even when the
            // catalog is empty and the throw follows.
            val shouldSkipImport = localSource.isUserUsedBookmarkFeature()
            val existingBookmarks = localSource.getAllBookmarks()

            val remoteByNormalizedUrl = remoteItems.associateBy { item ->
                item.url.lowercase(Locale.ROOT).substringAfter("/")
            }
            // Remote-origin rows (type 1) whose normalized URL no longer appears remotely are
            // marked deleted; user rows are left alone.
            existingBookmarks
                .filter { bookmark -> bookmark.type == 1 }
                .associateBy { bookmark -> bookmark.url.lowercase(Locale.ROOT).substringAfter("/") }
                .filterKeys { url -> !remoteByNormalizedUrl.containsKey(url) }
                .forEach { (_, bookmark) -> localSource.markBookmarkDeleted(bookmark, isDeleted = true) }

            if (!shouldSkipImport) {
                // Unlike the deletion step, import matches exact URLs against local rows of every
                // type.
                val localUrls = existingBookmarks.associateBy { bookmark -> bookmark.url }
                // Iterating remoteItems again re-walks the list already fetched; the API is not
                // called again.
                remoteItems.associateBy { item -> item.url }
                    .filterKeys { url -> !localUrls.containsKey(url) }
                    .forEach { (_, remote) ->
                        val item = mapper.mapBookmark(remote)
                        localSource.insertBookmark(
                            BookmarkEntity(
                                title = item.title,
                                url = item.url,
                                type = 1,
                                faviconUrl = null
                            )
                        )
                        preloadFavicons(item.url)
                    }
            }

            // Favicons are refreshed for every row read before the sync, including any just marked
            // deleted.
            existingBookmarks.forEach { bookmark ->
                preloadFavicons(bookmark.url)
            }
        }
    }

    private suspend fun fetchRemoteCatalog(): Sequence<BookmarksConfig.Bookmark> {
        // Any API failure yields an empty sequence; sections are flattened and only entries
        // flagged as available on Android are kept.
        return runCatching { api.loadBookmarks().sections }
            .getOrDefault(emptyList())
            .asSequence()
            .flatMap { section -> section.bookmarks }
            .filter { bookmark -> bookmark.isAvailableAndroid }
    }
}
