/*
 * Runs a Room query and turns the first column of its first row into a Boolean, treating any
 * nonzero integer as true.
 */
package fusion.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class BooleanQueryTask implements Callable {
    public final FusionOrderDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BooleanQueryTask(FusionOrderDaoImpl daoimpl, RoomSQLiteQuery querytoexecute) {
        dao = daoimpl;
        query = querytoexecute;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);

        Boolean result;
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0) != 0 ? true : false;
            } else {
                // A query that returns no rows yields false, not null.
                result = false;
            }

        } finally {
            // Closing and releasing in finally frees the cursor and the pooled query even when
            // reading fails.
            cursor.close();
            query.release();
        }
        return result;
    }
}
