package app.tokens2;

import android.database.Cursor;

import app.util5.StringListConverter;

import io.lanrerex.android.data.entities.db.TokenEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import s3.e0_2;

import app.sql.a_2;
import app.sql.b_2;

public final class TokenListQueryCallable implements Callable {
    public final TokenDaoImpl2 dao;
    public final e0_2 query;

    public TokenListQueryCallable(TokenDaoImpl2 tokenDaoImpl2, e0_2 roomSQLiteQuery) {
        this.dao = tokenDaoImpl2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        Cursor cursor = b_2.b(this.dao.database, this.query, false);
        try {
            int addressIndex = a_2.b(cursor, "address");
            int chainIdIndex = a_2.b(cursor, "chainID");
            int nameIndex = a_2.b(cursor, "name");
            int shortNameIndex = a_2.b(cursor, "shortName");
            int decimalsIndex = a_2.b(cursor, "decimals");
            int eip2612Index = a_2.b(cursor, "eip2612");
            int logoUrlIndex = a_2.b(cursor, "logoURL");
            int tagsIndex = a_2.b(cursor, "tags");
            int typeIndex = a_2.b(cursor, "type");
            int providerNamesIndex = a_2.b(cursor, "providerNames");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String address = cursor.getString(addressIndex);
                int chainId = cursor.getInt(chainIdIndex);
                String name = cursor.getString(nameIndex);
                String shortName = cursor.getString(shortNameIndex);
                int decimals = cursor.getInt(decimalsIndex);
                // Any non-zero integer reads as true.
                boolean eip2612 = cursor.getInt(eip2612Index) != 0;
                // Null logo, tags and provider columns stay null rather than becoming empty
                // strings.
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String tags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                // List columns are stored as joined strings and split back into lists.
                arrayList.add(new TokenEntity(address, chainId, name, shortName, decimals, eip2612, logoUrl, StringListConverter.splitList(tags), cursor.getInt(typeIndex), StringListConverter.splitList(cursor.isNull(providerNamesIndex) ? null : cursor.getString(providerNamesIndex))));
            }
        } finally {
            // The cursor and query are always released, even when a row fails to map.
            cursor.close();
            this.query.p();
        }
        return arrayList;
    }
}
