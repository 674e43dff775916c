/*
 * Runs the history DAO's shared delete-all statement in one transaction and yields Unit for Kotlin
 * callers.
 */
package app.history.flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.lanrerex.android.data.history.impl.HistoryDao;

import java.util.concurrent.Callable;
import kotlin.Unit;


public final class DeleteAllHistoryCallable implements Callable {
    public final HistoryDao dao;

    public DeleteAllHistoryCallable(HistoryDao historyDao) {
        this.dao = historyDao;
    }

    @Override
    public Object call() {
        HistoryDao historyDao = dao;
        SharedSQLiteStatement sharedStatement = historyDao.deleteAllStatement;
        RoomDatabase roomDatabase = historyDao.database;
        // The statement is released in the outer finally whether the delete succeeds or throws,
        // letting the next call acquire it again.
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Without the success mark set just before, this ends the transaction as a
                // rollback, so a failed delete leaves no partial change.
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(acquire);
        }
    }
}
