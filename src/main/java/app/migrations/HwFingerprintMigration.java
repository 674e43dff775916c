/*
 * Adds a nullable integer hwFingerprint column to WalletEntity. Wallets already stored get null as
 * the explicit default.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class HwFingerprintMigration extends Migration {

    public HwFingerprintMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
                "ALTER TABLE `WalletEntity` ADD COLUMN `hwFingerprint` INTEGER DEFAULT null"
        );
    }
}
