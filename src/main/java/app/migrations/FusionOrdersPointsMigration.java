/*
 * Adds a nullable points text column to FusionOrders. Orders already stored get NULL, and execSQL
 * throws if the table does not exist.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FusionOrdersPointsMigration extends Migration {

    public FusionOrdersPointsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `FusionOrders` ADD COLUMN `points` TEXT DEFAULT NULL");
    }
}
