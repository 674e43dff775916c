/*
 * Reads one nullable Long from the first column of the first row of a Room query, then releases
 * the query.
 */
package balances.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class GetLongCallable implements Callable {
    public final TopUpDaoImpl dao;

    public final RoomSQLiteQuery query;

    public GetLongCallable(TopUpDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomDatabase db = this.dao.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(db, query, false);

        Long value;
        try {
            // The result is null both when there are no rows and when the value is SQL NULL. For
            // example, MAX over an empty table returns one row holding NULL.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                value = cursor.getLong(0);

            } else {
                value = null;
            }
        } finally {
            cursor.close();
            // Released right after this single read, unlike the callables that keep their query
            // until finalize.
            query.release();
        }

        return value;
    }
}
