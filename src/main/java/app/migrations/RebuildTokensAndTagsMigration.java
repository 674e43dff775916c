/*
 * Room migration from version 20 to 21 that rebuilds TokenTags and then Tokens. Each table goes
 * through the same steps: create a _new_ table with the target schema, copy the shared columns,
 * drop the old table, then rename the new one. The rebuilt TokenTags has no assetType column.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;


public final class RebuildTokensAndTagsMigration extends Migration {

    public RebuildTokensAndTagsMigration() {
        super(20, 21);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // tags is added to the old Tokens table but left out of the copy list, so every rebuilt
        // token row gets the null default.
        MigrationSql.execAll(supportSQLiteDatabase, "ALTER TABLE `Tokens` ADD COLUMN `tags` TEXT DEFAULT null", "CREATE TABLE IF NOT EXISTS `_new_TokenTags` (`tagName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `description` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`tagName`, `chainId`))", "INSERT INTO `_new_TokenTags` (`tagName`,`chainId`,`description`,`order`) SELECT `tagName`,`chainId`,`description`,`order` FROM `TokenTags`", "DROP TABLE `TokenTags`");
        MigrationSql.execAll(supportSQLiteDatabase, "ALTER TABLE `_new_TokenTags` RENAME TO `TokenTags`", "CREATE TABLE IF NOT EXISTS `_new_Tokens` (`address` TEXT NOT NULL, `chainID` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, `isTracked` INTEGER NOT NULL, `eip2612` INTEGER NOT NULL DEFAULT false, `logoURL` TEXT, `tags` TEXT DEFAULT null, PRIMARY KEY(`address`, `chainID`))", "INSERT INTO `_new_Tokens` (`address`,`chainID`,`name`,`shortName`,`decimals`,`isCustom`,`isTracked`,`eip2612`,`logoURL`) SELECT `address`,`chainID`,`name`,`shortName`,`decimals`,`isCustom`,`isTracked`,`eip2612`,`logoURL` FROM `Tokens`", "DROP TABLE `Tokens`");
        // The rename must come after the drop, because the name Tokens stays taken until the old
        // table is gone.
        supportSQLiteDatabase.execSQL("ALTER TABLE `_new_Tokens` RENAME TO `Tokens`");
    }
}
