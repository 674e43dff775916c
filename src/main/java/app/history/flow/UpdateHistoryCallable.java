/*
 * Runs the DAO's shared update statement with a status and a timestamp bound as its two
 * parameters, inside a transaction, and returns Unit.
 */
package app.history.flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.lanrerex.android.data.history.impl.HistoryDao;

import java.util.concurrent.Callable;
import kotlin.Unit;


public final class UpdateHistoryCallable implements Callable {
    public final HistoryDao dao;
    public final int status;
    public final long timestamp;

    public UpdateHistoryCallable(HistoryDao historyDao, int status, long timestamp) {
        this.dao = historyDao;
        this.status = status;
        this.timestamp = timestamp;
    }

    @Override
    public Object call() {
        HistoryDao historyDao = dao;
        SharedSQLiteStatement sharedStatement = historyDao.updateStatement;
        RoomDatabase roomDatabase = historyDao.database;
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        // The int status is widened to long because the statement binds integers as long; status 3
        // binds as 3L at index 1 and a timestamp of 5000 at index 2, both before the transaction
        // begins.
        long statusValue = status;
        acquire.bindLong(1, statusValue);
        acquire.bindLong(2, timestamp);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Without setTransactionSuccessful having run, this ends the transaction as a
                // rollback, undoing a failed update.
                roomDatabase.endTransaction();
            }
        } finally {
            // Handed back after the transaction ends or fails, so later updates can acquire the
            // shared statement again.
            sharedStatement.release(acquire);
        }
    }
}
