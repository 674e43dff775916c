/*
 * Room migration that adds a nullable text id column to WalletEntity, leaving it null on every
 * existing row; the caller picks the version pair.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddWalletIdColumnMigration extends Migration {
    public AddWalletIdColumnMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `WalletEntity` ADD COLUMN `id` TEXT DEFAULT NULL");
    }
}
