/*
 * Room migration that adds a non-null isNativeCurrency flag column to FusionOrders, for whatever
 * start and end versions the caller passes in.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddFusionNativeCurrencyMigration extends Migration {
    public AddFusionNativeCurrencyMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // NOT NULL on an added column needs the default, so every existing order gets false.
        supportSQLiteDatabase.execSQL("ALTER TABLE `FusionOrders` ADD COLUMN `isNativeCurrency` INTEGER NOT NULL DEFAULT false");
    }
}
