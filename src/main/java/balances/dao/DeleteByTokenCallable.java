/*
 * Runs the DAO's shared prepared delete statement for one token address and chain id inside a
 * transaction, returning Unit.
 */
package balances.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByTokenCallable implements Callable {

    public final TopUpDaoImpl dao;

    public final String tokenAddress;

    public final int chainId;

    public DeleteByTokenCallable(TopUpDaoImpl dao, String tokenAddress, int chainId) {
        this.dao = dao;
        this.tokenAddress = tokenAddress;
        this.chainId = chainId;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement deleteQuery = this.dao.deleteQuery;
        RoomDatabase __db = this.dao.database;
        // The statement is borrowed from the SharedSQLiteStatement and must be given back through
        // release. The outer finally does this even when the delete or transaction throws.
        SupportSQLiteStatement __stmt = deleteQuery.acquire();
        // Parameter 1 is the token address and parameter 2 the chain id. How they are used is
        // fixed by the SQL held in deleteQuery.
        __stmt.bindString(1, this.tokenAddress);
        __stmt.bindLong(2, this.chainId);

        Unit result;
        try {
            __db.beginTransaction();

            try {
                __stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        } finally {
            deleteQuery.release(__stmt);
        }
        return result;
    }
}
