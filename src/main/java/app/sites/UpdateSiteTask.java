package app.sites;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;


/**
 * Binds url, title, type and rowId to positions 1-4 of the shared update statement, in that
 * order, and runs it in a transaction.
 */
public final class UpdateSiteTask implements Callable<Unit> {
    public final long $rowId;
    public final String $url;
    public final String $title;
    public final int $type;
    public final BookmarksDaoImpl this$0;


    public UpdateSiteTask(BookmarksDaoImpl bookmarksDaoImpl, String url, String title, int type, long rowId) {
        this.this$0 = bookmarksDaoImpl;
        this.$url = url;
        this.$title = title;
        this.$type = type;
        this.$rowId = rowId;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {


        SharedSQLiteStatement sharedSQLiteStatement = this.this$0.bookmarkUpdateAdapter;
        RoomDatabase roomDatabase = this.this$0.database;
        // The shared statement is acquired before binding, so it must be released on
        // every path to let later calls reuse it.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.$url);
        statement.bindString(2, this.$title);
        statement.bindLong(3, this.$type);
        statement.bindLong(4, this.$rowId);
        // The outer finally returns the statement even when the transaction or update throws; the inner
        // finally always ends the transaction.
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
