package app.sites;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.bookmarks.BookmarkEntity;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Returns only the first row as a BookmarkEntity, or null when the query produces no rows.
 */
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
        RoomDatabase roomDatabaseD = this.this$0.database;
        RoomSQLiteQuery roomSQLiteQuery = this.$_statement;
        Cursor cursorB = DBUtil.query(roomDatabaseD, roomSQLiteQuery, false);
        try {
            // Indices are looked up before moveToFirst, so they are resolved even when the cursor
            // turns out to be empty.
            int iB = CursorUtil.getColumnIndexOrThrow(cursorB, "url");
            int iB2 = CursorUtil.getColumnIndexOrThrow(cursorB, "title");
            int iB3 = CursorUtil.getColumnIndexOrThrow(cursorB, "type");
            int iB4 = CursorUtil.getColumnIndexOrThrow(cursorB, "faviconUrl");
            if (cursorB.moveToFirst()) {
                // Rows after the first are ignored; a NULL faviconUrl becomes null.
                bookmarkEntity = new BookmarkEntity(cursorB.getString(iB), cursorB.getString(iB2), cursorB.getInt(iB3), cursorB.isNull(iB4) ? null : cursorB.getString(iB4));
            } else {
                bookmarkEntity = null;
            }
            return bookmarkEntity;
        } finally {
            cursorB.close();
            roomSQLiteQuery.release();
        }
    }
}
