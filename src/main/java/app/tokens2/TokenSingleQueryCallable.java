/*
 * Runs a Room query and turns the first row it returns into a TokenEntity, or returns null when
 * the result is empty. All ten column indexes are resolved by name before reading. The finally
 * block closes the cursor and releases the query whether the mapping succeeds or throws.
 */
package app.tokens2;

import android.database.Cursor;

import app.util5.StringListConverter;

import io.lanrerex.android.data.entities.db.TokenEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TokenSingleQueryCallable implements Callable {
    public final TokenFullDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TokenSingleQueryCallable(TokenFullDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        String logoUrl;
        String tags;
        TokenEntity tokenEntity;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // A missing column makes this lookup throw, so the query has to select every column
            // named below.
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chainID");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortName");
            int decimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decimals");
            int eip2612Index = CursorUtil.getColumnIndexOrThrow(cursor, "eip2612");
            int logoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoURL");
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int providerNamesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "providerNames");
            // Only the first row is read; if the query matches several, the rest are dropped.
            if (cursor.moveToFirst()) {
                String address = cursor.getString(addressIndex);
                int chainId = cursor.getInt(chainIdIndex);
                String name = cursor.getString(nameIndex);
                String shortName = cursor.getString(shortNameIndex);
                int decimals = cursor.getInt(decimalsIndex);
                // The stored integer becomes a boolean by testing it against zero, so 1 gives true
                // and 0 gives false.
                boolean eip2612 = cursor.getInt(eip2612Index) != 0;
                // logoURL and tags may hold NULL. Testing isNull first maps such a value to null
                // explicitly.
                if (cursor.isNull(logoUrlIndex)) {
                    logoUrl = null;
                } else {
                    logoUrl = cursor.getString(logoUrlIndex);
                }
                if (cursor.isNull(tagsIndex)) {
                    tags = null;
                } else {
                    tags = cursor.getString(tagsIndex);
                }
                // tags and providerNames are stored as single strings and split into lists by
                // StringListConverter. A NULL column is handed to splitList as null.
                tokenEntity = new TokenEntity(address, chainId, name, shortName, decimals, eip2612, logoUrl, StringListConverter.splitList(tags), cursor.getInt(typeIndex), StringListConverter.splitList(cursor.isNull(providerNamesIndex) ? null : cursor.getString(providerNamesIndex)));
            } else {
                tokenEntity = null;
            }
            return tokenEntity;
        } finally {
            cursor.close();
            // After release the query is back in Room's pool, so calling this callable again is
            // not supported.
            this.query.release();
        }
    }
}
