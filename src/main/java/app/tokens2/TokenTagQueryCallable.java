package app.tokens2;

import android.database.Cursor;

import io.lanrerex.android.data.tokens.api.model.TokenTagEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import s3.e0_2;

import app.sql.a_2;
import app.sql.b_2;

public final class TokenTagQueryCallable implements Callable {
    public final TokenTagDaoImpl dao;
    public final e0_2 query;

    public TokenTagQueryCallable(TokenTagDaoImpl tokenTagDaoImpl, e0_2 roomSQLiteQuery) {
        this.dao = tokenTagDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        Cursor cursor = b_2.b(this.dao.database, this.query, false);
        try {
            int tagNameIndex = a_2.b(cursor, "tagName");
            int chainIdIndex = a_2.b(cursor, "chainId");
            int descriptionIndex = a_2.b(cursor, "description");
            int orderIndex = a_2.b(cursor, "order");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new TokenTagEntity(cursor.getInt(chainIdIndex), cursor.getInt(orderIndex), cursor.getString(tagNameIndex), cursor.getString(descriptionIndex)));
            }
        } finally {
            // The cursor is closed and the query released even when mapping fails.
            cursor.close();
            this.query.p();
        }
        return arrayList;
    }
}
