/*
 * Runs the captured query and maps only its first row to a BookmarkEntity built from the url,
 * title, type and faviconUrl columns. It returns null when there are no rows, and the cursor and
 * query are released in finally.
 */
package app.sites;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.bookmarks.BookmarkEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SelectFirstSite implements Callable<BookmarkEntity> {
    public final RoomSQLiteQuery $_statement;
    public final BookmarksDaoImpl this$0;


    public SelectFirstSite(BookmarksDaoImpl bookmarksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = bookmarksDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public BookmarkEntity call() {

        BookmarkEntity bookmarkEntity;
        RoomDatabase roomDatabase = this.this$0.database;
        RoomSQLiteQuery roomSQLiteQuery = this.$_statement;
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Columns are looked up by name before any row is read. A result lacking one of them
            // therefore throws even when it has no rows, while the column order in the query does
            // not matter.
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int faviconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "faviconUrl");
            if (cursor.moveToFirst()) {
                // Only faviconUrl is checked for SQL NULL and mapped to null; the other columns
                // are read as returned.
                bookmarkEntity = new BookmarkEntity(cursor.getString(urlIndex), cursor.getString(titleIndex), cursor.getInt(typeIndex), cursor.isNull(faviconUrlIndex) ? null : cursor.getString(faviconUrlIndex));
            } else {
                bookmarkEntity = null;
            }
            return bookmarkEntity;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
