/*
 * Room migration that adds two nullable columns to FusionOrders, one ALTER TABLE per column, so
 * existing orders get null for both isCreatedLocally and fusionStrategy.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FusionOrdersColumnsMigration extends Migration {
    public FusionOrdersColumnsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("ALTER TABLE `FusionOrders` ADD COLUMN `isCreatedLocally` INTEGER DEFAULT NULL");
        supportSQLiteDatabase.execSQL("ALTER TABLE `FusionOrders` ADD COLUMN `fusionStrategy` TEXT DEFAULT NULL");
    }
}
