/*
 * Room migration from version 21 to 22 that adds base and ledgerAddress to WalletEntity, then
 * rebuilds the table by create, copy, drop and rename. The copy names thirteen columns and leaves
 * out base and ledgerAddress, so every rebuilt row gets base -1 and a null ledgerAddress.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;


public final class RebuildWalletEntityMigration extends Migration {

    public RebuildWalletEntityMigration() {
        super(21, 22);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The SELECT reads columns such as isRestrictedWallet, txPushEnabled and deletedAt from
        // the old table, so they must already exist at version 21 or the migration fails.
        MigrationSql.execAll(supportSQLiteDatabase, "ALTER TABLE `WalletEntity` ADD COLUMN `base` INTEGER NOT NULL DEFAULT -1", "ALTER TABLE `WalletEntity` ADD COLUMN `ledgerAddress` TEXT DEFAULT NULL", "CREATE TABLE IF NOT EXISTS `_new_WalletEntity` (`walletAddress` TEXT NOT NULL, `base` INTEGER NOT NULL DEFAULT -1, `name` TEXT NOT NULL, `coverDrawableIndex` INTEGER NOT NULL, `patternDrawableIndex` INTEGER NOT NULL DEFAULT 1, `isRestrictedWallet` INTEGER NOT NULL DEFAULT 0, `indexNumber` INTEGER NOT NULL DEFAULT 0, `isDeleted` INTEGER NOT NULL DEFAULT 0, `txPushEnabled` INTEGER NOT NULL DEFAULT 1, `deletedAt` INTEGER NOT NULL DEFAULT 0, `isPhraseBackedUp` INTEGER NOT NULL DEFAULT 1, `rootAddress` TEXT, `derivationPath` TEXT, `ledgerAddress` TEXT, `id` TEXT, PRIMARY KEY(`walletAddress`))", "INSERT INTO `_new_WalletEntity` (`walletAddress`,`name`,`coverDrawableIndex`,`patternDrawableIndex`,`isRestrictedWallet`,`indexNumber`,`isDeleted`,`txPushEnabled`,`deletedAt`,`isPhraseBackedUp`,`rootAddress`,`derivationPath`,`id`) SELECT `walletAddress`,`name`,`coverDrawableIndex`,`patternDrawableIndex`,`isRestrictedWallet`,`indexNumber`,`isDeleted`,`txPushEnabled`,`deletedAt`,`isPhraseBackedUp`,`rootAddress`,`derivationPath`,`id` FROM `WalletEntity`");
        supportSQLiteDatabase.execSQL("DROP TABLE `WalletEntity`");
        // The rename runs after the drop, once the WalletEntity name is free.
        supportSQLiteDatabase.execSQL("ALTER TABLE `_new_WalletEntity` RENAME TO `WalletEntity`");
    }
}
