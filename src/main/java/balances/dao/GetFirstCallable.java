/*
 * Runs a Room query and turns only its first row into a TokenBalanceEntity. It returns null when
 * the query yields no rows, and later rows are ignored. The query is kept until finalize, so call
 * can run more than once on the same instance.
 */
package balances.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import app.data.entity.TokenBalanceEntity;

public final class GetFirstCallable implements Callable {

    public final BalanceDaoImpl database;

    public final RoomSQLiteQuery query;

    public GetFirstCallable(BalanceDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        BalanceDaoImpl dao = this.database;
        RoomDatabase db = dao.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(db, query, false);

        Object result;
        try {
            // Every column is resolved by name even when the result is empty, so a missing column
            // throws before the empty check is reached.
            int tokenAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tokenAddress");
            int walletAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "walletAddress");
            int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chainID");
            int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
            int allowanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowance");
            int isTrackedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTracked");
            TokenBalanceEntity entity;
            // moveToFirst returns false for an empty result, which is the only path to a null
            // return.
            if (cursor.moveToFirst()) {
                String tokenAddress = cursor.getString(tokenAddressIndex);
                String walletAddress = cursor.getString(walletAddressIndex);
                int chainId = cursor.getInt(chainIdIndex);
                String balance = cursor.getString(balanceIndex);
                String allowance = cursor.getString(allowanceIndex);
                // Stored as an integer, so 0 gives false and any nonzero value, such as 2, gives
                // true.
                boolean isTracked = false;
                if (cursor.getInt(isTrackedIndex) != 0) {
                    isTracked = true;
                }

                // The argument order puts chainId before the two addresses, unlike the column
                // reads above.
                entity = new TokenBalanceEntity(chainId, tokenAddress, walletAddress, balance, allowance, isTracked);
            } else {
                entity = null;
            }

            result = entity;
        } finally {
            // Closed in finally whether mapping succeeded or threw.
            cursor.close();
        }

        return result;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
