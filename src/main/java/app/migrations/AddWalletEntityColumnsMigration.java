/*
 * Room migration that adds three columns to WalletEntity for a version pair chosen by the caller,
 * with one ALTER TABLE statement for each column.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddWalletEntityColumnsMigration extends Migration {
    public AddWalletEntityColumnsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Existing wallets get pattern index 1, while rootAddress and derivationPath below start
        // as null.
        supportSQLiteDatabase.execSQL("ALTER TABLE `WalletEntity` ADD COLUMN `patternDrawableIndex` INTEGER NOT NULL DEFAULT 1");
        supportSQLiteDatabase.execSQL("ALTER TABLE `WalletEntity` ADD COLUMN `rootAddress` TEXT DEFAULT NULL");
        supportSQLiteDatabase.execSQL("ALTER TABLE `WalletEntity` ADD COLUMN `derivationPath` TEXT DEFAULT NULL");
    }
}
