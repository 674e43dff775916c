/*
 * Adds isRestrictedWallet to WalletEntity. Because the column is NOT NULL it needs a default, so
 * every existing wallet is stored with 0.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RestrictedWalletMigration extends Migration {

    public RestrictedWalletMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
            "ALTER TABLE `WalletEntity` ADD COLUMN `isRestrictedWallet` INTEGER NOT NULL DEFAULT 0"
        );
    }
}
