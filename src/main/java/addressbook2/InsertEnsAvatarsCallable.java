/*
 * Writes a batch of avatar entities inside one Room transaction, packaged as a Callable that
 * returns Unit once the write commits.
 */
package addressbook2;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertEnsAvatarsCallable implements Callable<Unit> {
    public final EnsAvatarDaoImpl dao;
    public final List avatars;

    public InsertEnsAvatarsCallable(EnsAvatarDaoImpl ensAvatarDaoImpl, ArrayList arrayList) {
        this.dao = ensAvatarDaoImpl;
        this.avatars = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        RoomDatabase roomDatabase;
        roomDatabase = this.dao.getDatabase();
        roomDatabase.beginTransaction();
        try {
            this.dao.getInsertAdapter().insert(this.avatars);
            // Reached only if insert did not throw; without this mark, endTransaction in finally
            // rolls the batch back instead of committing it.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
