package app.sites;

import android.database.Cursor;

import java.util.concurrent.Callable;

import s3.a0_2;
import s3.e0_2;

import app.bookmarks.BookmarkEntity;

/**
 * Returns only the first row as a BookmarkEntity, or null when the query produces no rows.
 */
public final class SelectFirstSite implements Callable<BookmarkEntity> {
    public final e0_2 $_statement;
    public final BookmarksDaoImpl this$0;


    public SelectFirstSite(BookmarksDaoImpl bookmarksDaoImpl, e0_2 roomSQLiteQuery) {
        this.this$0 = bookmarksDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public BookmarkEntity call() {

        BookmarkEntity bookmarkEntity;
        a0_2 roomDatabaseD = this.this$0.database;
        e0_2 roomSQLiteQuery = this.$_statement;
        Cursor cursorB = u3.b_2.b(roomDatabaseD, roomSQLiteQuery, false);
        try {
            // Indices are looked up before moveToFirst, so they are resolved even when the cursor
            // turns out to be empty.
            int iB = u3.a_2.b(cursorB, "url");
            int iB2 = u3.a_2.b(cursorB, "title");
            int iB3 = u3.a_2.b(cursorB, "type");
            int iB4 = u3.a_2.b(cursorB, "faviconUrl");
            if (cursorB.moveToFirst()) {
                // Rows after the first are ignored; a NULL faviconUrl becomes null.
                bookmarkEntity = new BookmarkEntity(cursorB.getString(iB), cursorB.getString(iB2), cursorB.getInt(iB3), cursorB.isNull(iB4) ? null : cursorB.getString(iB4));
            } else {
                bookmarkEntity = null;
            }
            return bookmarkEntity;
        } finally {
            cursorB.close();
            roomSQLiteQuery.p();
        }
    }
}
