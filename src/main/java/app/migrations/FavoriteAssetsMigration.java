/*
 * Adds the FavoriteAssets table for the caller-given version step. A row marks one asset address
 * on one chain, and the composite key stops the same pair from being stored twice.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FavoriteAssetsMigration extends Migration {
    public FavoriteAssetsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FavoriteAssets` " +
                        "(`chainId` INTEGER NOT NULL, " +
                        "`assetAddress` TEXT NOT NULL, " +
                        "PRIMARY KEY(`chainId`, `assetAddress`))"
        );
    }
}
