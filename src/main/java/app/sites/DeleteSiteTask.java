/*
 * Inserts the captured bookmark entry through the DAO's insertion adapter inside a database
 * transaction and returns Unit.
 */
package app.sites;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import app.bookmarks.BookmarkEntity;
import kotlin.Unit;


public final class DeleteSiteTask implements Callable<Unit> {
    public final BookmarkEntity $entry;
    public final BookmarksDaoImpl this$0;


    public DeleteSiteTask(BookmarksDaoImpl bookmarksDaoImpl, BookmarkEntity bookmarkEntity) {
        this.this$0 = bookmarksDaoImpl;
        this.$entry = bookmarkEntity;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {


        RoomDatabase roomDatabase = this.this$0.database;
        roomDatabase.beginTransaction();
        try {
            this.this$0.bookmarkInsertionAdapter.insert(this.$entry);
            // Marking success before endTransaction in finally commits the insert. If insert
            // throws, the transaction ends without being marked and is rolled back.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
