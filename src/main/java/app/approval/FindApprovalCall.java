/*
 * Runs a Room query and maps at most one row into an ApprovalEntity built from its chainID and
 * spenderAddress columns. It returns null when no row matches, and it always closes the cursor and
 * releases the query.
 */
package app.approval;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.entity.ApprovalEntity;

import java.util.concurrent.Callable;

public final class FindApprovalCall implements Callable {
    public final SpenderDao dao;
    public final RoomSQLiteQuery query;

    public FindApprovalCall(SpenderDao spenderDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = spenderDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false);
        ApprovalEntity entity;
        try {
            // Both column indexes are looked up before moving the cursor, so a query that lacks
            // either column throws here, even when it returns no rows.
            int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chainID");
            int spenderAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spenderAddress");
            // Only the first row is read and any further rows are ignored. With no rows the result
            // is null.
            if (cursor.moveToFirst()) {
                int chainId = cursor.getInt(chainIdIndex);
                String spenderAddress = cursor.getString(spenderAddressIndex);
                entity = new ApprovalEntity(chainId, spenderAddress);
            } else {
                entity = null;
            }
        } finally {
            // This cleanup runs on both success and exceptions, so the pooled query is released
            // once and this Callable cannot be run a second time.
            cursor.close();
            query.release();
        }
        return entity;
    }
}
