/*
 * Room migration that creates SynthetixEntity, whose composite key of chainID, walletAddress and
 * address allows one row per address, wallet and chain, with no other columns.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateSynthetixEntityMigration extends Migration {
    public CreateSynthetixEntityMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SynthetixEntity` (`chainID` INTEGER NOT NULL, `walletAddress` TEXT NOT NULL, `address` TEXT NOT NULL, PRIMARY KEY(`chainID`, `walletAddress`, `address`))");
    }
}
