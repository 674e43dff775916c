/*
 * Deletes rows through the DAO's shared delete statement inside one transaction and returns Unit,
 * so Kotlin callers get a unit result from the callable.
 */
package app.history.flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.lanrerex.android.data.history.impl.HistoryLastTimestampDaoImpl;

import java.util.concurrent.Callable;
import kotlin.Unit;


public final class ClearPendingHistoryCallable implements Callable {
    public final HistoryLastTimestampDaoImpl dao;

    public ClearPendingHistoryCallable(HistoryLastTimestampDaoImpl historyLastTimestampDaoImpl) {
        this.dao = historyLastTimestampDaoImpl;
    }

    @Override
    public Object call() {
        HistoryLastTimestampDaoImpl historyLastTimestampDaoImpl = dao;
        SharedSQLiteStatement sharedStatement = historyLastTimestampDaoImpl.deleteAllAdapter;
        RoomDatabase roomDatabase = historyLastTimestampDaoImpl.database;
        // Acquired outside both try blocks; the outer finally hands it back to the shared
        // statement even when the transaction throws, so it stays reusable.
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // If setTransactionSuccessful was not reached, ending the transaction rolls back
                // the delete.
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(acquire);
        }
    }
}
