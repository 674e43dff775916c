/*
 * Inserts a whole list of approval entities through the DAO's insertionAdapter inside one database
 * transaction and returns Unit.
 */
package app.approval;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertApprovalsCall implements Callable {
    public final SpenderDao dao;
    public final List entities;

    public InsertApprovalsCall(SpenderDao spenderDao, List list) {
        this.dao = spenderDao;
        this.entities = list;
    }

    @Override
    public final Object call() {
        SpenderDao dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // All entities go through one transaction, so if any insert throws, the finally block
            // ends the transaction without a commit.
            dao.insertionAdapter.insert(entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
