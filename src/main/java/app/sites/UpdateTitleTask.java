package app.sites;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;


/**
 * Binds $title to position 1 and $faviconUrl to position 2 of the shared faviconUpdateAdapter
 * statement and runs it in a transaction.
 */
public final class UpdateTitleTask implements Callable<Unit> {
    public final String $faviconUrl;
    public final String $title;
    public final BookmarksDaoImpl this$0;


    public UpdateTitleTask(BookmarksDaoImpl bookmarksDaoImpl, String str, String str2) {
        this.this$0 = bookmarksDaoImpl;
        this.$title = str;
        this.$faviconUrl = str2;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {


        SharedSQLiteStatement sharedSQLiteStatement = this.this$0.faviconUpdateAdapter;
        RoomDatabase roomDatabaseD = this.this$0.database;
        SupportSQLiteStatement supportSQLiteStatementA = sharedSQLiteStatement.acquire();
        supportSQLiteStatementA.bindString(1, this.$title);
        supportSQLiteStatementA.bindString(2, this.$faviconUrl);
        // A nested finally keeps the order: the transaction ends first, then the statement is
        // released, whether or not the update throws.
        try {
            roomDatabaseD.beginTransaction();
            try {
                supportSQLiteStatementA.executeUpdateDelete();
                roomDatabaseD.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabaseD.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(supportSQLiteStatementA);
        }
    }
}
