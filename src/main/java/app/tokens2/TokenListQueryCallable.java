/*
 * Runs a Room query and maps every row to a TokenEntity, returning them in cursor order. Column
 * positions are found by name once before the loop. The cursor is closed and the query released in
 * finally, even when mapping a row throws.
 */
package app.tokens2;

import android.database.Cursor;

import app.util5.StringListConverter;

import io.lanrerex.android.data.entities.db.TokenEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TokenListQueryCallable implements Callable {
    public final TokenFullDaoImpl dao;
    public final RoomSQLiteQuery query;

    public TokenListQueryCallable(TokenFullDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Each lookup throws if its column is missing, so an incomplete projection fails
            // before any row is read.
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
            // The list is sized to the row count. No rows gives an empty list, never null.
            arrayList = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row exactly once.
            while (cursor.moveToNext()) {
                String address = cursor.getString(addressIndex);
                int chainId = cursor.getInt(chainIdIndex);
                String name = cursor.getString(nameIndex);
                String shortName = cursor.getString(shortNameIndex);
                int decimals = cursor.getInt(decimalsIndex);
                // Any nonzero stored value counts as true: 1 gives true and 0 gives false.
                boolean eip2612 = cursor.getInt(eip2612Index) != 0;
                // Checking isNull first makes a SQL NULL become a Java null.
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                // The tags and providerNames strings are split into lists by StringListConverter.
                // A null column reaches splitList as null.
                arrayList.add(new TokenEntity(address, chainId, name, shortName, decimals, eip2612, logoUrl, StringListConverter.splitList(tags), cursor.getInt(typeIndex), StringListConverter.splitList(cursor.isNull(providerNamesIndex) ? null : cursor.getString(providerNamesIndex))));
            }
        } finally {
            cursor.close();
            // Releasing the query returns it to Room's pool, so the callable is for a single use.
            this.query.release();
        }
        return arrayList;
    }
}
