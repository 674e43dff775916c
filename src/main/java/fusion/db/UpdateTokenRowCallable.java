/*
 * Runs the DAO's shared statusUpdate statement once, with six values, inside a Room transaction,
 * and returns Unit. The statement is acquired for this call and released in a finally block, and
 * the change is committed only when the update finishes without throwing.
 */
package fusion.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

public final class UpdateTokenRowCallable implements Callable {
    public final FusionOrderDaoImpl database;
    public final String symbol;

    public final String id;

    public final String chainName;

    public final int balance;

    public final String value1;

    public final String value2;

    /**
     * Arguments map in order str to id, str2 to value1, str3 to value2, i to balance, str4 to
     * symbol and str5 to chainName, and bind as positions 1 to 6 in that same order.
     */
    public UpdateTokenRowCallable(FusionOrderDaoImpl fusionOrderDaoImpl, String str, String str2, String str3, int i, String str4, String str5) {
        this.database = fusionOrderDaoImpl;
        this.id = str;
        this.value1 = str2;
        this.value2 = str3;
        this.balance = i;
        this.symbol = str4;
        this.chainName = str5;
    }

    @Override
    public final Object call() {
        FusionOrderDaoImpl daoImpl = this.database;

        SharedSQLiteStatement statement = daoImpl.statusUpdate;
        RoomDatabase roomDatabase = daoImpl.database;

        SupportSQLiteStatement sLStatement = statement.acquire();
        // id, symbol and chainName are bound without null checks, so those three must be non-null.
        sLStatement.bindString(1, this.id);
        String str = this.value1;
        // value1 and value2 are the optional columns: a null binds SQL NULL, for example value1
        // null gives bindNull(2).
        if (str == null) {
            sLStatement.bindNull(2);
        } else {
            sLStatement.bindString(2, str);
        }
        str = this.value2;
        if (str == null) {
            sLStatement.bindNull(3);
        } else {
            sLStatement.bindString(3, str);
        }
        // The int is widened to long for binding, so any int value is kept exactly.
        sLStatement.bindLong(4, (long) this.balance);
        sLStatement.bindString(5, this.symbol);
        sLStatement.bindString(6, this.chainName);
        // The release in the outer finally runs even when beginTransaction fails, so the shared
        // statement goes back to the DAO in every case.
        try {
            roomDatabase.beginTransaction();
            try {
                sLStatement.executeUpdateDelete();
                // Skipped when the update throws, so endTransaction then rolls the change back.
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
