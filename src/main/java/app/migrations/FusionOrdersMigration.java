/*
 * Adds two columns to FusionOrders for the caller-given version step.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FusionOrdersMigration extends Migration {

    public FusionOrdersMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `FusionOrders` ADD COLUMN `makerTraits` TEXT DEFAULT NULL");
        // ALTER TABLE ADD COLUMN needs a default for a NOT NULL column, so every order already
        // stored gets fusionVersion 1, while makerTraits stays null.
        database.execSQL("ALTER TABLE `FusionOrders` ADD COLUMN `fusionVersion` INTEGER NOT NULL DEFAULT 1");
    }
}
