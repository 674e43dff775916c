/*
 * Runs a Room query and returns the first column of its first row as a Long, or null when there is
 * no row or that value is SQL NULL.
 */
package app.history.flow;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import io.lanrerex.android.data.history.impl.HistoryLastTimestampDaoImpl;

import java.util.concurrent.Callable;

public final class QueryFirstLongCallable implements Callable {
    public final HistoryLastTimestampDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryFirstLongCallable(HistoryLastTimestampDaoImpl historyLastTimestampDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = historyLastTimestampDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        Long value = null;
        RoomDatabase database = dao.database;
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // moveToFirst is false for an empty result, and the isNull check keeps getLong from
            // turning a NULL into 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                value = cursor.getLong(0);
            }
            return value;
        } finally {
            // Cursor and query are freed even on failure; release returns the RoomSQLiteQuery to
            // Room's shared pool, so each callable instance should run only once.
            cursor.close();
            query.release();
        }
    }
}
