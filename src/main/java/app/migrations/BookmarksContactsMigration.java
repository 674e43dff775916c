/*
 * Applies one schema step with versions supplied by the caller. It adds a nullable favicon column
 * to Bookmarks and creates four tables: ENS avatars, contacts, contact addresses and recent
 * addresses. All five statements run in order inside migrate. The CREATE statements use IF NOT
 * EXISTS, so a table that already has one of these names is kept as it is, whatever its columns.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BookmarksContactsMigration extends Migration {

    public BookmarksContactsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
            "ALTER TABLE `Bookmarks` ADD COLUMN `faviconUrl` TEXT DEFAULT null"
        );

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `EnsAvatarEntity` (`address` TEXT NOT NULL, `avatar` TEXT, `domainName` TEXT NOT NULL, `protocol` TEXT NOT NULL, `lastUpdateInSeconds` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        );

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ContactEntity` (" +
            "`contactName` TEXT NOT NULL, " +
            "`note` TEXT NOT NULL, " +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`type` INTEGER NOT NULL, " +
            "`defaultAddress` TEXT, `defaultProtocol` TEXT)"
        );

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `RecentAddressEntity` (`address` TEXT NOT NULL, `ens` TEXT, `lastSentInSeconds` INTEGER NOT NULL, `contactId` INTEGER, PRIMARY KEY(`address`))"
        );

        // contactId is only a plain integer here. No foreign key ties it to ContactEntity, so the
        // schema does not reject an address whose contact is missing.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `ContactAddressEntity` (`addressName` TEXT NOT NULL, `address` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        );
    }
}
