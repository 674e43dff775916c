package app.sites;

import android.database.Cursor;

import java.util.concurrent.Callable;

import s3.a0_2;
import s3.e0_2;

/**
 * Runs a query whose first column is read as a single nullable Long, yielding null when there are
 * no rows or the first row's value is SQL NULL.
 */
public final class FirstLongQuery implements Callable<Long> {
    public final e0_2 $_statement;
    public final BookmarksDaoImpl this$0;


    public FirstLongQuery(BookmarksDaoImpl bookmarksDaoImpl, e0_2 roomSQLiteQuery) {
        this.this$0 = bookmarksDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Long call() {
        Long l;


        a0_2 roomDatabaseD = this.this$0.database;
        e0_2 roomSQLiteQuery = this.$_statement;
        Cursor cursorB = u3.b_2.b(roomDatabaseD, roomSQLiteQuery, false);
        try {
            if (cursorB.moveToFirst()) {
                if (!cursorB.isNull(0)) {
                    l = Long.valueOf(cursorB.getLong(0));
                    return l;
                }
            }
            l = null;
            return l;
        } finally {
            // The cursor is closed and the query released on every path, including when reading
            // throws.
            cursorB.close();
            roomSQLiteQuery.p();
        }
    }
}
