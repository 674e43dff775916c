package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 26 -> 27: the browser's Bookmarks table (faviconUrl comes at 30 -> 31). Type 0 rows are the
 * user's, type 1 rows the remote catalog's, which the app seeds again on its next listing.
 */
public final class BookmarksMigration extends Migration {

    public BookmarksMigration() {
        super(26, 27);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Bookmarks` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`url`))");
    }
}
