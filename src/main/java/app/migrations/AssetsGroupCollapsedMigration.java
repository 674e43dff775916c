/*
 * Creates the AssetsGroupCollapsedEntity table for whichever version step the caller passes to the
 * constructor. Each row records one group name for one chain and wallet, and the three-column key
 * keeps that triple unique.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AssetsGroupCollapsedMigration extends Migration {

    public AssetsGroupCollapsedMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `AssetsGroupCollapsedEntity` " +
                        "(`chainId` INTEGER NOT NULL, " +
                        "`walletAddress` TEXT NOT NULL, " +
                        "`groupName` TEXT NOT NULL, " +
                        "PRIMARY KEY(`chainId`, `walletAddress`, `groupName`))"
        );
    }
}
