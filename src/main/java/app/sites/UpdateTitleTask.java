package app.sites;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;


/**
 * Binds $faviconUrl to position 1 and $url to position 2 of the shared faviconUpdateAdapter
 * statement and runs it in a transaction.
 */
public final class UpdateTitleTask implements Callable<Unit> {
    public final String $url;
    public final String $faviconUrl;
    public final BookmarksDaoImpl this$0;


    public UpdateTitleTask(BookmarksDaoImpl bookmarksDaoImpl, String faviconUrl, String url) {
        this.this$0 = bookmarksDaoImpl;
        this.$faviconUrl = faviconUrl;
        this.$url = url;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {


        SharedSQLiteStatement sharedSQLiteStatement = this.this$0.faviconUpdateAdapter;
        RoomDatabase roomDatabaseD = this.this$0.database;
        SupportSQLiteStatement supportSQLiteStatementA = sharedSQLiteStatement.acquire();
        supportSQLiteStatementA.bindString(1, this.$faviconUrl);
        supportSQLiteStatementA.bindString(2, this.$url);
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
