/*
 * Adds a per-wallet txPushEnabled flag and creates Web3Bookmarks, with one row per host. Existing
 * wallets get 1 from the default that NOT NULL requires. The ALTER runs first, so a missing
 * WalletEntity stops the step before the table is created.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Web3BookmarksMigration extends Migration {

    public Web3BookmarksMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
            "ALTER TABLE `WalletEntity` ADD COLUMN `txPushEnabled` INTEGER NOT NULL DEFAULT 1"
        );

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `Web3Bookmarks` (`host` TEXT NOT NULL, `title` TEXT NOT NULL, `section` TEXT NOT NULL, " +
            "`bookmarked` INTEGER NOT NULL, PRIMARY KEY(`host`))"
        );
    }
}
