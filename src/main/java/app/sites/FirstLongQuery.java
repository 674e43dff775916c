/*
 * Runs the captured query and returns the first column of the first row as a Long. It returns null
 * when there are no rows or when that value is SQL NULL.
 */
package app.sites;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FirstLongQuery implements Callable<Long> {
    public final RoomSQLiteQuery $_statement;
    public final BookmarksDaoImpl this$0;


    public FirstLongQuery(BookmarksDaoImpl bookmarksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = bookmarksDaoImpl;
        this.$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public Long call() {


        RoomDatabase roomDatabase = this.this$0.database;
        RoomSQLiteQuery roomSQLiteQuery = this.$_statement;
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Example: one row holding 42 yields 42, while zero rows or a NULL in column 0 yield
            // null.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    return Long.valueOf(cursor.getLong(0));
                }
            }
            return null;
        } finally {
            // The cursor is closed and the query released on every path, including when reading
            // throws.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
