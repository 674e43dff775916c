/*
 * Implements BookmarksDao on a Room database with hand-written SQL against the Bookmarks table.
 * Each read acquires a RoomSQLiteQuery, binds any url argument and passes it to
 * executeWithCancellation with a row-mapping object such as SelectSites or FirstLongQuery. Each
 * write passes this DAO and its arguments to a task object run through executeInTransaction. The
 * three statement fields are built once per instance and are public, and every task object is
 * given this DAO.
 */
package app.sites

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.bookmarks.BookmarkEntity
import app.migrations.createFlow
import app.migrations.executeInTransaction
import app.migrations.executeWithCancellation
import kotlinx.coroutines.flow.Flow
import app.sql.bindWithCancellation
import java.util.concurrent.Callable

class BookmarksDaoImpl(
    database: RoomDatabase,
) : BookmarksDao {
    @JvmField
    val database: RoomDatabase = database

    /**
     * A row that conflicts with an existing key is replaced rather than rejected. The four
     * placeholders are filled in column order: url, title, type, faviconUrl.
     */
    @JvmField
    val bookmarkInsertionAdapter: EntityInsertionAdapter<BookmarkEntity> =
        object : EntityInsertionAdapter<BookmarkEntity>(database) {
            override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `Bookmarks` (`url`,`title`,`type`,`faviconUrl`) VALUES (?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: BookmarkEntity) {
                statement.bindString(1, entity.url)
                statement.bindString(2, entity.title)
                statement.bindLong(3, entity.type.toLong())
                // bindString takes a non-null String, so a missing favicon is written as SQL NULL
                // instead.
                if (entity.faviconUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.faviconUrl)
                }
            }
        }

    /**
     * The placeholders, in order, are the new url, the new title, the new type, and then the rowid
     * of the row to change.
     */
    @JvmField
    val bookmarkUpdateAdapter: SharedSQLiteStatement =
            object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "UPDATE Bookmarks SET url = ?, title = ?, type = ? WHERE rowid = ?"
    }

    /**
     * Changes the favicon of every row whose url matches, not only the first one.
     */
    @JvmField
    val faviconUpdateAdapter: SharedSQLiteStatement =
            object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "UPDATE Bookmarks SET faviconUrl = ? WHERE url = ?"
    }

    override fun observeBookmarkCount(): Flow<Int> {
        // COUNT(*) yields one row even when nothing matches, so the cursor normally holds the
        // count itself, for example 0 for an empty table. The zero fallback below only covers a
        // cursor with no rows.
        val _sql: String = "SELECT COUNT(*) FROM Bookmarks WHERE type IN (0)"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return createFlow(database, false, arrayOf("Bookmarks"), object : Callable<Int> {
            override fun call(): Int {
                val _cursor: Cursor = query(database, _statement, false)
                try {
                    val _result: Int
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The query is shared by every emission, so it is released only when the callable is collected
            fun finalize() {
                _statement.release()
            }
        })
    }

    override suspend fun insertBookmark(bookmark: BookmarkEntity) {
        executeInTransaction(database, DeleteSiteTask(this, bookmark))
    }

    override suspend fun getBookmarkByUrl(url: String): BookmarkEntity? {
        val _sql: String = "SELECT * FROM Bookmarks WHERE url = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        // Binds the url and hands back a fresh cancellation signal
        return executeWithCancellation(database, false, bindWithCancellation(_statement, 1, url), SelectFirstSite(this, _statement))
    }

    override suspend fun getAllBookmarks(): List<BookmarkEntity> {
        // Returns rows of type 0 and 1. Other types, such as the 2 and 3 that markBookmarkDeleted
        // writes, are left out.
        val _sql: String = "SELECT * FROM Bookmarks WHERE type IN (0, 1)"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return executeWithCancellation(database, false, CancellationSignal(), SelectSites(this, _statement))
    }

    override suspend fun getBookmarksOfTypeZero(): List<BookmarkEntity> {
        // Uses the same filter that observeBookmarkCount counts, so the default
        // isUserUsedBookmarkFeature is true exactly when that count is above zero.
        val _sql: String = "SELECT * FROM Bookmarks WHERE type = 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return executeWithCancellation(database, false, CancellationSignal(), SelectSitesFallback(this, _statement))
    }

    override suspend fun updateFavicon(url: String, faviconUrl: String) {
        executeInTransaction(database, UpdateTitleTask(this, faviconUrl, url))
    }

    override suspend fun getBookmarkRowId(url: String): Long? {
        // Without ORDER BY, if several rows share a url, which rowid comes back is not fixed. The
        // nullable result lets markBookmarkDeleted stop when the url is absent.
        val _sql: String = "SELECT rowid FROM Bookmarks WHERE url = ? LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        return executeWithCancellation(database, false, bindWithCancellation(_statement, 1, url), FirstLongQuery(this, _statement))
    }

    override suspend fun updateBookmarkSyncState(
        url: String,
        title: String,
        type: Int,
        rowId: Long,
    ) {
        executeInTransaction(database, UpdateSiteTask(this, url, title, type, rowId))
    }
}
