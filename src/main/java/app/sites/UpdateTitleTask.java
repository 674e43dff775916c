/*
 * Runs the DAO's shared favicon update statement with the captured favicon URL and URL inside a
 * transaction, and returns Unit.
 */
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


    /**
     * The constructor takes faviconUrl before url, the reverse of the field order, so callers must
     * pass them in this order.
     */
    public UpdateTitleTask(BookmarksDaoImpl bookmarksDaoImpl, String faviconUrl, String url) {
        this.this$0 = bookmarksDaoImpl;
        this.$faviconUrl = faviconUrl;
        this.$url = url;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {


        SharedSQLiteStatement sharedSQLiteStatement = this.this$0.faviconUpdateAdapter;
        RoomDatabase roomDatabase = this.this$0.database;
        // The shared statement is handed out by the adapter and bound here on each call. Binding
        // replaces whatever values an earlier use left.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.$faviconUrl);
        statement.bindString(2, this.$url);
        // The outer finally releases the statement even if beginning the transaction or the update
        // throws. The inner finally always ends the transaction, which rolls back unless
        // setTransactionSuccessful was reached.
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
