/*
 * Inserts a list of token price entities in one Room transaction when called, and returns Unit so
 * Kotlin callers can run it as a Callable.
 */
package app.alberio;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TokenInsertTask implements Callable<Unit> {

    public final TokenPriceDaoImpl database;
    public final List entities;

    public TokenInsertTask(TokenPriceDaoImpl database, List entities) {
        super();
        this.database = database;
        this.entities = entities;
    }

    @Override
    public final Unit call() {
        RoomDatabase __db = this.database.getDatabase();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
            // rolls the whole batch back.
            this.database.getInsertAdapter().insert(entities);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
        }
    }
}
