/*
 * Room migration that creates TokenTags keyed by tag name and chain, so a tag name may repeat
 * across chains; every column, including order and assetType, is required.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateTokenTagsMigration extends Migration {
    public CreateTokenTagsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TokenTags` (`tagName` TEXT NOT NULL, `chainId` INTEGER NOT NULL, `description` TEXT NOT NULL, `order` INTEGER NOT NULL, `assetType` TEXT NOT NULL, PRIMARY KEY(`tagName`, `chainId`))");
    }
}
