package app.sites;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import s3.a0_2;
import s3.e0_2;

import app.bookmarks.BookmarkEntity;

/**
 * Same row mapping as SelectSites: each row becomes a BookmarkEntity, and with no rows the result
 * is an empty list.
 */
public final class SelectSitesFallback implements Callable<List<? extends BookmarkEntity>> {
    public final e0_2 $_statement;
    public final BookmarksDaoImpl this$0;


    public SelectSitesFallback(BookmarksDaoImpl bookmarksDaoImpl, e0_2 roomSQLiteQuery) {
        this.this$0 = bookmarksDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<? extends BookmarkEntity> call() {

        a0_2 roomDatabaseD = this.this$0.database;
        e0_2 roomSQLiteQuery = this.$_statement;
        Cursor cursorB = u3.b_2.b(roomDatabaseD, roomSQLiteQuery, false);
        try {
            int iB = u3.a_2.b(cursorB, "url");
            int iB2 = u3.a_2.b(cursorB, "title");
            int iB3 = u3.a_2.b(cursorB, "type");
            int iB4 = u3.a_2.b(cursorB, "faviconUrl");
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
            roomSQLiteQuery.p();
        }
    }
}
