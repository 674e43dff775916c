/*
 * Runs a Room query and maps every row to a TokenTagEntity. Column indexes are looked up by name
 * first, and the cursor is closed and the query released in finally.
 */
package app.tokens2;

import android.database.Cursor;

import io.lanrerex.android.data.tokens.api.model.TokenTagEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TokenTagQueryCallable implements Callable {
    public final TokenTagDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TokenTagQueryCallable(TokenTagDaoImpl tokenTagDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = tokenTagDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Each lookup throws when its column is absent, so the query must select all four
            // columns.
            int tagNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagName");
            int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chainId");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            // The list is sized to the row count, so no rows gives an empty list.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes chainId, order, tagName and description in that order,
                // which differs from the order the columns are looked up above.
                arrayList.add(new TokenTagEntity(cursor.getInt(chainIdIndex), cursor.getInt(orderIndex), cursor.getString(tagNameIndex), cursor.getString(descriptionIndex)));
            }
        } finally {
            cursor.close();
            // A released query goes back to Room's pool, so this callable runs only once.
            this.query.release();
        }
        return arrayList;
    }
}
