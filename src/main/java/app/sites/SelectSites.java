/*
 * Runs the captured query and maps every row to a BookmarkEntity from the url, title, type and
 * faviconUrl columns, returning them in cursor order. The cursor and query are released in finally
 * on every path, including failures while reading.
 */
package app.sites;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.bookmarks.BookmarkEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SelectSites implements Callable<List<? extends BookmarkEntity>> {
    public final RoomSQLiteQuery $_statement;
    public final BookmarksDaoImpl this$0;


    public SelectSites(BookmarksDaoImpl bookmarksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = bookmarksDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends BookmarkEntity> call() {


        RoomDatabase roomDatabase = this.this$0.database;
        RoomSQLiteQuery roomSQLiteQuery = this.$_statement;
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // The lookups by name throw for a missing column before any row is read, even on an
            // empty result.
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int faviconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "faviconUrl");
            // Presized to the row count. Zero rows give an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // the first one included.
            while (cursor.moveToNext()) {
                // faviconUrl becomes null when the column holds SQL NULL.
                arrayList.add(new BookmarkEntity(cursor.getString(urlIndex), cursor.getString(titleIndex), cursor.getInt(typeIndex), cursor.isNull(faviconUrlIndex) ? null : cursor.getString(faviconUrlIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
