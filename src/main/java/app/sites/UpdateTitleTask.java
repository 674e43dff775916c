package app.sites;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import s3.a0_2;
import s3.g0_2;

import v70.c0_2;

/**
 * Binds $title to position 1 and $faviconUrl to position 2 of the shared faviconUpdateAdapter
 * statement and runs it in a transaction.
 */
public final class UpdateTitleTask implements Callable<c0_2> {
    public final String $faviconUrl;
    public final String $title;
    public final BookmarksDaoImpl this$0;


    public UpdateTitleTask(BookmarksDaoImpl bookmarksDaoImpl, String str, String str2) {
        this.this$0 = bookmarksDaoImpl;
        this.$title = str;
        this.$faviconUrl = str2;
    }

    @Override // java.util.concurrent.Callable
    public c0_2 call() {


        g0_2 sharedSQLiteStatement = this.this$0.faviconUpdateAdapter;
        a0_2 roomDatabaseD = this.this$0.database;
        SupportSQLiteStatement supportSQLiteStatementA = sharedSQLiteStatement.a();
        supportSQLiteStatementA.bindString(1, this.$title);
        supportSQLiteStatementA.bindString(2, this.$faviconUrl);
        // A nested finally keeps the order: the transaction ends first, then the statement is
        // released, whether or not the update throws.
        try {
            roomDatabaseD.c();
            try {
                supportSQLiteStatementA.executeUpdateDelete();
                roomDatabaseD.p();
                return c0_2.a;
            } finally {
                roomDatabaseD.k();
            }
        } finally {
            sharedSQLiteStatement.c(supportSQLiteStatementA);
        }
    }
}
