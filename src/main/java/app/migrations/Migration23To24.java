/*
 * Moves a database from version 23 to 24. It drops five tables and creates AssetsViewSettings,
 * which has one row per wallet address and an optional closedGroups text.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration23To24 extends Migration {

    public final AssetsCleaner assetsCleaner = new AssetsCleaner();

    public Migration23To24() {
        super(23, 24);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // DROP TABLE without IF EXISTS throws when a table is absent, so a version-23 database
        // must contain all five tables. Their rows are discarded, not copied.
        database.execSQL("DROP TABLE `AssetsGroupCollapsedEntity`");
        database.execSQL("DROP TABLE `HiddenAssets`");
        database.execSQL("DROP TABLE `NftLastSearchAsset`");
        database.execSQL("DROP TABLE `NftLastSearchCollection`");

        database.execSQL("DROP TABLE `SmallBalancesHidden`");

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `AssetsViewSettings` (`walletAddress` TEXT NOT NULL, `closedGroups` TEXT, PRIMARY KEY(`walletAddress`))"
        );
    }
}
