/*
 * Inserts a batch of token providers through the DAO's insertion adapter inside one Room
 * transaction, for callers that run it as a Callable.
 */
package app.data.tokenprovider;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TokensInsertCallable implements Callable<Object> {
    public final TokenProviderDaoImpl dao;
    public final List tokens;

    public TokensInsertCallable(TokenProviderDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.tokens = list;
    }

    @Override
    public final Object call() {
        TokenProviderDaoImpl dao = this.dao;
        RoomDatabase roomDatabase = dao.get__db();
        roomDatabase.beginTransaction();
        try {
            dao.get__insertionAdapterOfTokenProvider().insert(this.tokens);
            // Marking success before endTransaction commits the batch. If insert throws, this line
            // is skipped and endTransaction in finally rolls back every row.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
