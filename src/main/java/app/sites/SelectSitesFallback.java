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

/**
 * Same row mapping as SelectSites: each row becomes a BookmarkEntity, and with no rows the result
 * is an empty list.
 */
public final class SelectSitesFallback implements Callable<List<? extends BookmarkEntity>> {
    public final RoomSQLiteQuery $_statement;
    public final BookmarksDaoImpl this$0;


    public SelectSitesFallback(BookmarksDaoImpl bookmarksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = bookmarksDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends BookmarkEntity> call() {

        RoomDatabase roomDatabaseD = this.this$0.database;
        RoomSQLiteQuery roomSQLiteQuery = this.$_statement;
        Cursor cursorB = DBUtil.query(roomDatabaseD, roomSQLiteQuery, false);
        try {
            int iB = CursorUtil.getColumnIndexOrThrow(cursorB, "url");
            int iB2 = CursorUtil.getColumnIndexOrThrow(cursorB, "title");
            int iB3 = CursorUtil.getColumnIndexOrThrow(cursorB, "type");
            int iB4 = CursorUtil.getColumnIndexOrThrow(cursorB, "faviconUrl");
            // The capacity comes from getCount; the loop then visits every row once through
            // moveToNext.
            ArrayList arrayList = new ArrayList(cursorB.getCount());
            while (cursorB.moveToNext()) {
                // Only faviconUrl is checked for NULL; the other columns are read directly, and
                // type is read as an int.
                arrayList.add(new BookmarkEntity(cursorB.getString(iB), cursorB.getString(iB2), cursorB.getInt(iB3), cursorB.isNull(iB4) ? null : cursorB.getString(iB4)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query run even if a read throws.
            cursorB.close();
            roomSQLiteQuery.release();
        }
    }
}
