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
 * Maps every row to a BookmarkEntity; an empty result gives an empty list, never null.
 */
public final class SelectSites implements Callable<List<? extends BookmarkEntity>> {
    public final RoomSQLiteQuery $_statement;
    public final BookmarksDaoImpl this$0;


    public SelectSites(BookmarksDaoImpl bookmarksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = bookmarksDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends BookmarkEntity> call() {


        RoomDatabase roomDatabaseD = this.this$0.database;
        RoomSQLiteQuery roomSQLiteQuery = this.$_statement;
        Cursor cursorB = DBUtil.query(roomDatabaseD, roomSQLiteQuery, false);
        try {
            // Column indices are resolved by name once, before iterating, so they do not depend on
            // the query's column order.
            int iB = CursorUtil.getColumnIndexOrThrow(cursorB, "url");
            int iB2 = CursorUtil.getColumnIndexOrThrow(cursorB, "title");
            int iB3 = CursorUtil.getColumnIndexOrThrow(cursorB, "type");
            int iB4 = CursorUtil.getColumnIndexOrThrow(cursorB, "faviconUrl");
            // getCount only presizes the list; rows are added while moveToNext advances.
            ArrayList arrayList = new ArrayList(cursorB.getCount());
            while (cursorB.moveToNext()) {
                // faviconUrl may be SQL NULL and is passed as null; url, title and type are read
                // as they are, with type read as an int.
                arrayList.add(new BookmarkEntity(cursorB.getString(iB), cursorB.getString(iB2), cursorB.getInt(iB3), cursorB.isNull(iB4) ? null : cursorB.getString(iB4)));
            }
            return arrayList;
        } finally {
            cursorB.close();
            roomSQLiteQuery.release();
        }
    }
}
