/*
 * Runs a Room query against the DAO's database and collects the integer in the first column of
 * each result row into a list, which call() returns. An empty result gives an empty list, not
 * null.
 */
package app.approval;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChainIdsCall implements Callable {
    public final SpenderDao dao;
    public final RoomSQLiteQuery query;

    public ChainIdsCall(SpenderDao spenderDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = spenderDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        ArrayList list;
        try {
            // The list is sized from the cursor's row count up front, and getInt(0) reads only
            // column 0, so the query must put the id first.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            // The cursor is closed and the query released even when reading throws. A released
            // RoomSQLiteQuery should not be run again, so each instance serves one call().
            cursor.close();
            query.release();
        }
        return list;
    }
}
