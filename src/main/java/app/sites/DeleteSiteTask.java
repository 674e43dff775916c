package app.sites;

import java.util.concurrent.Callable;

import s3.a0_2;

import app.bookmarks.BookmarkEntity;

import v70.c0_2;

/**
 * Hands the entry to bookmarkInsertionAdapter inside one transaction and returns the c0_2.a
 * singleton as its result.
 */
public final class DeleteSiteTask implements Callable<c0_2> {
    public final BookmarkEntity $entry;
    public final BookmarksDaoImpl this$0;


    public DeleteSiteTask(BookmarksDaoImpl bookmarksDaoImpl, BookmarkEntity bookmarkEntity) {
        this.this$0 = bookmarksDaoImpl;
        this.$entry = bookmarkEntity;
    }

    @Override // java.util.concurrent.Callable
    public c0_2 call() {


        a0_2 roomDatabase = this.this$0.database;
        roomDatabase.c();
        try {
            this.this$0.bookmarkInsertionAdapter.f(this.$entry);
            // Marks the transaction successful; if f throws this is skipped, so k ends it without
            // committing.
            roomDatabase.p();
            return c0_2.a;
        } finally {
            roomDatabase.k();
        }
    }
}
