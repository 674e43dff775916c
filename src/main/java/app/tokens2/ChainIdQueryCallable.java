/*
 * Runs a Room query on the DAO's database and collects column 0 of every row as an Integer list.
 * The cursor is closed and the query released whether or not reading succeeds.
 */
package app.tokens2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

public final class ChainIdQueryCallable implements Callable {
    public final TokenFullDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ChainIdQueryCallable(TokenFullDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // The list is sized to the row count, so an empty result gives an empty list, not
            // null.
            ArrayList chainIds = new ArrayList(cursor.getCount());
            while (true) {
                arrayList = chainIds;
                if (!cursor.moveToNext()) {
                    break;
                }
                chainIds = arrayList;
                arrayList.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
            // After release the query object goes back to Room's pool, so calling this callable a
            // second time would reuse a released query.
            this.query.release();
        }
        return arrayList;
    }
}
