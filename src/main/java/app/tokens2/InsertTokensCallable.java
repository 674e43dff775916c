/*
 * Inserts a list of tokens through the DAO's insert adapter inside one Room transaction and
 * returns Unit.
 */
package app.tokens2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

public final class InsertTokensCallable implements Callable {
    public final TokenDaoImpl dao;
    public final List tokens;

    public InsertTokensCallable(TokenDaoImpl tokenDaoImpl, ArrayList arrayList) {
        this.dao = tokenDaoImpl;
        this.tokens = arrayList;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.getDatabase();
        roomDatabase.beginTransaction();
        try {
            this.dao.getInsertAdapter().insert(this.tokens);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, endTransaction in finally rolls the whole batch back, so no tokens are
            // partly saved.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
