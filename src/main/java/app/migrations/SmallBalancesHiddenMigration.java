/*
 * Creates SmallBalancesHidden and HiddenAssets for the caller-given version step, both scoped by
 * chain and wallet. Migration23To24 later drops both tables.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SmallBalancesHiddenMigration extends Migration {
    public SmallBalancesHiddenMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // One row per chain, wallet and groupType.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `SmallBalancesHidden` " +
                        "(`chainId` INTEGER NOT NULL, " +
                        "`walletAddress` TEXT NOT NULL, " +
                        "`groupType` TEXT NOT NULL, " +
                        "PRIMARY KEY(`chainId`, `walletAddress`, `groupType`))"
        );

        // One row per hidden asset. The composite key makes hiding the same asset twice on the
        // same chain and wallet a constraint error.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `HiddenAssets` " +
                        "(`chainId` INTEGER NOT NULL, " +
                        "`walletAddress` TEXT NOT NULL, " +
                        "`assetAddress` TEXT NOT NULL, " +
                        "PRIMARY KEY(`chainId`, `walletAddress`, `assetAddress`))"
        );
    }
}
