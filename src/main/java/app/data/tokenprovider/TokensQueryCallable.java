/*
 * Runs a prepared Room query and maps each row's name and logo columns to a TokenProvider,
 * returning them as a list in cursor order. The query is released at the end, so each query object
 * serves one call.
 */
package app.data.tokenprovider;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import tokens.TokenProvider;

public final class TokensQueryCallable implements Callable<Object> {
    public final TokenProviderDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TokensQueryCallable(TokenProviderDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Throws if the result has no name or logo column, before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "logo");
            // Sized to the row count. No rows gives an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.getString(columnIndex);
                // A SQL NULL logo becomes null. name is read with no such check.
                String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                TokenProvider TokenProvider = new TokenProvider(string, string2);
                arrayList.add(TokenProvider);
            }
            return arrayList;
        } finally {
            // Closes the cursor and releases the query even when mapping throws. The query must
            // not be run again after release.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
