/*
 * Inserts a list of balance entities through the DAO's insert adapter inside one transaction,
 * returning Unit.
 */
package balances.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertCallable implements Callable {
    public final List items;

    public final BalanceDaoImpl database;

    public InsertCallable(BalanceDaoImpl database, List items) {
        this.database = database;
        this.items = items;
    }

    @Override
    public final Object call() {
        BalanceDaoImpl dao = this.database;
        RoomDatabase __db = dao.database;
        __db.beginTransaction();

        Unit result;
        try {
            // If any item fails, setTransactionSuccessful is skipped and endTransaction rolls back
            // the whole list. Either all rows are written or none are.
            dao.insertAdapter.insert(this.items);
            __db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }

        return result;
    }
}
