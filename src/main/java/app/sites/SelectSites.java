package app.sites;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import s3.a0_2;
import s3.e0_2;

import app.bookmarks.BookmarkEntity;

/**
 * Maps every row to a BookmarkEntity; an empty result gives an empty list, never null.
 */
public final class SelectSites implements Callable<List<? extends BookmarkEntity>> {
    public final e0_2 $_statement;
    public final BookmarksDaoImpl this$0;


    public SelectSites(BookmarksDaoImpl bookmarksDaoImpl, e0_2 roomSQLiteQuery) {
        this.this$0 = bookmarksDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends BookmarkEntity> call() {


        a0_2 roomDatabaseD = this.this$0.database;
        e0_2 roomSQLiteQuery = this.$_statement;
        Cursor cursorB = u3.b_2.b(roomDatabaseD, roomSQLiteQuery, false);
        try {
            // Column indices are resolved by name once, before iterating, so they do not depend on
            // the query's column order.
            int iB = u3.a_2.b(cursorB, "url");
            int iB2 = u3.a_2.b(cursorB, "title");
            int iB3 = u3.a_2.b(cursorB, "type");
            int iB4 = u3.a_2.b(cursorB, "faviconUrl");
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
            roomSQLiteQuery.p();
        }
    }
}
