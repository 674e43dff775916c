/*
 * Declares the bookmark store: a count stream, inserts, lookups by url, row id or type, favicon
 * updates and a sync-state rewrite. markBookmarkDeleted is built from getBookmarkRowId and
 * updateBookmarkSyncState, so an implementation supplies only those two.
 */
package app.sites

import app.bookmarks.BookmarkEntity
import kotlinx.coroutines.flow.Flow

interface BookmarksDao {

    fun observeBookmarkCount(): Flow<Int>

    suspend fun insertBookmark(bookmark: BookmarkEntity)

    suspend fun getBookmarkByUrl(url: String): BookmarkEntity?

    suspend fun getAllBookmarks(): List<BookmarkEntity>

    suspend fun getBookmarksOfTypeZero(): List<BookmarkEntity>

    suspend fun updateFavicon(url: String, faviconUrl: String)

    suspend fun isUserUsedBookmarkFeature(): Boolean = getBookmarksOfTypeZero().isNotEmpty()

    suspend fun markBookmarkDeleted(bookmark: BookmarkEntity, isDeleted: Boolean) {
        // When no row has this url, nothing is written.
        val rowId = getBookmarkRowId(bookmark.url) ?: return

        val newType: Int = if (isDeleted) 3 else 2

        updateBookmarkSyncState(
            url = bookmark.url,
            title = bookmark.title,
            type = newType,
            rowId = rowId,
        )
    }

    suspend fun getBookmarkRowId(url: String): Long?

    suspend fun updateBookmarkSyncState(
        url: String,
        title: String,
        type: Int,
        rowId: Long,
    )

}
