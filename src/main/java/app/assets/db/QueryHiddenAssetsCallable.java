/*
 * Executes a prepared Room query and maps each row, by its chainId and assetAddress columns, to a
 * HiddenEntity, returning them in cursor order.
 */
package app.assets.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.entity.HiddenEntity;

public final class QueryHiddenAssetsCallable implements Callable<List<? extends HiddenEntity>> {
    public final AssetDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryHiddenAssetsCallable(AssetDaoImpl assetDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = assetDaoImpl;
        this.query = roomSQLiteQuery;
    }

    public final List<? extends HiddenEntity> call() {
        Cursor query = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Column indexes are looked up once, outside the loop; if either column is absent the
            // call throws before reading any rows.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "chainId");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "assetAddress");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new HiddenEntity(query.getInt(columnIndex), query.getString(columnIndex2)));
            }
            return arrayList;
        } finally {
            // Closing and releasing sit in finally, so a failing getInt or getString still frees
            // the cursor and returns the query to Room.
            query.close();
            this.query.release();
        }
    }
}
