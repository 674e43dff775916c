/*
 * Runs the DAO's shared localFlagUpdate statement once, with the flag, an int value and two
 * strings, inside a Room transaction, and returns Unit. The DAO's database and statement are
 * shared, so the statement is acquired for the call and always released at the end.
 */
package fusion.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

public final class UpdateFlagCallable implements Callable {
    /**
     * Source of both the shared statement and the RoomDatabase that scopes the transaction.
     */
    public final FusionOrderDaoImpl database;

    public final boolean flag;

    public final String id;

    public final int hash;
    public final String txHash;

    /**
     * Argument order maps i to hash, str to id and str1 to txHash, bound in positions 2, 3 and 4.
     */
    public UpdateFlagCallable(FusionOrderDaoImpl fusionOrderDaoImpl, int i, String str, String str1) {
        this.database = fusionOrderDaoImpl;
        // this statement only ever sets the flag
        this.flag = true;
        this.hash = i;
        this.id = str;
        this.txHash = str1;
    }

    @Override
    public final Object call() {
        FusionOrderDaoImpl daoImpl = this.database;

        SharedSQLiteStatement statement = daoImpl.localFlagUpdate;
        RoomDatabase roomDatabase = daoImpl.database;

        SupportSQLiteStatement sLStatement = statement.acquire();
        // The boolean is stored as an integer, so true binds 1.
        sLStatement.bindLong(1, (long) (this.flag ? 1 : 0));
        sLStatement.bindLong(2, (long) this.hash);
        // id and txHash are bound with no null check, so callers must pass non-null strings.
        sLStatement.bindString(3, this.id);
        sLStatement.bindString(4, this.txHash);
        // Parameters are bound before the transaction starts; the outer finally returns the
        // statement even if beginTransaction throws.
        try {
            roomDatabase.beginTransaction();
            try {
                sLStatement.executeUpdateDelete();
                // If the update throws, this line is skipped, and endTransaction then rolls the
                // change back instead of committing it.
                roomDatabase.setTransactionSuccessful();

                Unit unit = Unit.INSTANCE;
                return unit;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            statement.release(sLStatement);
        }
    }
}
