package app.tokens2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import s3.e0_2;

import app.sql.b_2;

public final class ChainIdQueryCallable implements Callable {
    public final TokenDaoImpl2 dao;
    public final e0_2 query;

    public ChainIdQueryCallable(TokenDaoImpl2 tokenDaoImpl2, e0_2 roomSQLiteQuery) {
        this.dao = tokenDaoImpl2;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        Cursor cursor = b_2.b(this.dao.database, this.query, false);
        try {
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
            // Closing the cursor and releasing the query happen even on failure.
            cursor.close();
            this.query.p();
        }
        return arrayList;
    }
}
