/*
 * Maps every row of the captured query to a BookmarkEntity and returns the list in cursor order.
 * The mapping matches SelectSites line for line, so which rows come back depends only on the
 * statement the DAO passes in.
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

public final class SelectSitesFallback implements Callable<List<? extends BookmarkEntity>> {
    public final RoomSQLiteQuery $_statement;
    public final BookmarksDaoImpl this$0;


    public SelectSitesFallback(BookmarksDaoImpl bookmarksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = bookmarksDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends BookmarkEntity> call() {

        RoomDatabase roomDatabase = this.this$0.database;
        RoomSQLiteQuery roomSQLiteQuery = this.$_statement;
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // A result missing any of these four columns throws before any row is read, even when
            // the result has no rows.
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int faviconUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "faviconUrl");
            // Presized from getCount. A query with no matching rows returns an empty list rather
            // than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Rows are added in the order the cursor yields them, and a NULL faviconUrl is
                // mapped to null.
                arrayList.add(new BookmarkEntity(cursor.getString(urlIndex), cursor.getString(titleIndex), cursor.getInt(typeIndex), cursor.isNull(faviconUrlIndex) ? null : cursor.getString(faviconUrlIndex)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query run on every path, including when
            // building an entity throws.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
