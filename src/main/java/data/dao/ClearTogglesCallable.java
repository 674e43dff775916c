/*
 * Runs the DAO's shared delete statement inside a transaction and returns Unit, so it can be run
 * as a Callable.
 */
package data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;


import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;

public final class ClearTogglesCallable implements Callable {
    public final FeatureToggleDaoImpl dao;

    public ClearTogglesCallable(FeatureToggleDaoImpl appSettingsDao) {
        this.dao = appSettingsDao;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement deletionAdapter = dao.deletionAdapter;
        RoomDatabase database = dao.database;
        // The statement is released in the outer finally on every path, even when beginTransaction
        // throws, so the shared statement can be reused.
        SupportSQLiteStatement statement = deletionAdapter.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction commits the delete; if executeUpdateDelete
                // throws, endTransaction runs without it and rolls back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            deletionAdapter.release(statement);
        }
    }
}
