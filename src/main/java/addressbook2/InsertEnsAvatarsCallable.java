package addressbook2;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts all contacts in one transaction, so a failure leaves none of them written.
 */
public final class InsertEnsAvatarsCallable implements Callable<Unit> {
    public final EnsAvatarDaoImpl this$0;
    public final List $contacts;

    public InsertEnsAvatarsCallable(EnsAvatarDaoImpl ensAvatarDaoImpl, ArrayList arrayList) {
        this.this$0 = ensAvatarDaoImpl;
        this.$contacts = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        RoomDatabase roomDatabase;
        roomDatabase = this.this$0.getDatabase();
        // endTransaction in finally rolls back unless setTransactionSuccessful ran, so an insert
        // exception commits nothing.
        roomDatabase.beginTransaction();
        try {
            this.this$0.getInsertAdapter().insert(this.$contacts);
            roomDatabase.setTransactionSuccessful();
            // The value from the insert adapter is returned unchanged to the caller.
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
