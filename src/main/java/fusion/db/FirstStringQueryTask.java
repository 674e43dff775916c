/*
 * Runs a Room query and returns the first column of its first row as a String, or null when there
 * are no rows or that value is NULL.
 */
package fusion.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstStringQueryTask implements Callable {
    public final FusionOrderDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FirstStringQueryTask(FusionOrderDaoImpl daoimpl, RoomSQLiteQuery querytoexecute) {
        dao = daoimpl;
        query = querytoexecute;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        String s = null;

        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    s = cursor.getString(0);
                }
            }
        } finally {
            // The cursor is closed and the pooled query released even if reading throws.
            cursor.close();
            query.release();
        }
        return s;
    }
}
