/*
 * Adds a nullable isFromApi integer to Web3Bookmarks. Bookmarks already stored get NULL, and the
 * table must already exist for the ALTER to succeed.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Web3BookmarksApiMigration extends Migration {

    public Web3BookmarksApiMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
            "ALTER TABLE `Web3Bookmarks` ADD COLUMN `isFromApi` INTEGER DEFAULT NULL"
        );
    }
}
