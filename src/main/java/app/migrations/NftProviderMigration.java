/*
 * Adds a nullable provider text column to NftAsset for the caller-given version step. Rows already
 * stored get NULL.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NftProviderMigration extends Migration {

    public NftProviderMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
                "ALTER TABLE `NftAsset` ADD COLUMN `provider` TEXT DEFAULT NULL"
        );
    }
}
