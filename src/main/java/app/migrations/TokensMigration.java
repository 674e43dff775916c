package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * 35 -> 36: Tokens loses isCustom and isTracked and gains type and providerNames. A custom token
 * becomes a CustomAssets row of type 0 (its token lists unknown yet), any other a listed one (3);
 * a token no longer tracked becomes a HiddenAssets row.
 */
public final class TokensMigration extends Migration {

    public TokensMigration() {
        super(35, 36);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        MigrationSql.execAll(database,
                "CREATE TABLE IF NOT EXISTS `CustomAssets` (`chainId` INTEGER NOT NULL, `assetAddress` TEXT NOT NULL, PRIMARY KEY(`chainId`, `assetAddress`))",
                "INSERT OR IGNORE INTO `CustomAssets` (`chainId`,`assetAddress`) SELECT `chainID`,`address` FROM `Tokens` WHERE `isCustom` = 1",
                "CREATE TABLE IF NOT EXISTS `HiddenAssets` (`chainId` INTEGER NOT NULL, `assetAddress` TEXT NOT NULL, PRIMARY KEY(`chainId`, `assetAddress`))",
                "INSERT OR IGNORE INTO `HiddenAssets` (`chainId`,`assetAddress`) SELECT `chainID`,`address` FROM `Tokens` WHERE `isTracked` = 0",
                "CREATE TABLE IF NOT EXISTS `TokenProvider` (`name` TEXT NOT NULL, `logo` TEXT, PRIMARY KEY(`name`))",
                "CREATE TABLE IF NOT EXISTS `_new_Tokens` (`address` TEXT NOT NULL, `chainID` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `eip2612` INTEGER NOT NULL DEFAULT false, `logoURL` TEXT, `tags` TEXT DEFAULT null, `type` INTEGER NOT NULL, `providerNames` TEXT DEFAULT null, PRIMARY KEY(`address`, `chainID`))",
                "INSERT INTO `_new_Tokens` (`address`,`chainID`,`name`,`shortName`,`decimals`,`eip2612`,`logoURL`,`tags`,`type`) SELECT `address`,`chainID`,`name`,`shortName`,`decimals`,`eip2612`,`logoURL`,`tags`,CASE WHEN `isCustom` = 1 THEN 0 ELSE 3 END FROM `Tokens`",
                "DROP TABLE `Tokens`",
                "ALTER TABLE `_new_Tokens` RENAME TO `Tokens`");
    }
}
