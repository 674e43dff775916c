/*
 * Runs a Room query and maps every row to a TokenBalanceEntity, returning them as a list. The
 * query is released only in finalize, not in call, so the same instance can run call repeatedly
 * until it is garbage-collected.
 */
package balances.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.entity.TokenBalanceEntity;

public final class GetAllCallable implements Callable {

    public final BalanceDaoImpl database;

    public final RoomSQLiteQuery query;

    public GetAllCallable(BalanceDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        BalanceDaoImpl dao = this.database;
        RoomDatabase db = dao.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(db, query, false);

        ArrayList list;
        try {
            // Column positions are looked up by name once, before the row loop. A missing column
            // throws before any row is read.
            int tokenAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tokenAddress");
            int walletAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "walletAddress");
            int chainIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chainID");
            int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
            int allowanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allowance");
            int isTrackedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTracked");
            // Presized to the row count. A query with no rows gives an empty list, never null.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
                String tokenAddress = cursor.getString(tokenAddressIndex);
                String walletAddress = cursor.getString(walletAddressIndex);
                int chainId = cursor.getInt(chainIdIndex);
                String balance = cursor.getString(balanceIndex);
                String allowance = cursor.getString(allowanceIndex);
                boolean isTracked;
                // isTracked is stored as an integer: 0 reads as false, and any other value, such
                // as 1 or 2, reads as true.
                if (cursor.getInt(isTrackedIndex) != 0) {
                    isTracked = true;
                } else {
                    isTracked = false;
                }

                // The constructor takes chainId first, then token address, wallet address,
                // balance, allowance and isTracked, which is not the order the columns were read.
                list.add(new TokenBalanceEntity(chainId, tokenAddress, walletAddress, balance, allowance, isTracked));
            }
        } finally {
            // Closed in finally, so a failed lookup or read still frees the cursor.
            cursor.close();
        }

        return list;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
