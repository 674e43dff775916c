/*
 * Moves version 34 to 35 by dropping FeatureToggles and FeatureExperiments and creating a new
 * toggle table keyed by toggleId.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration34To35 extends Migration {


    public Migration34To35() {
        super(34, 35);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE `FeatureToggles`");
        database.execSQL("DROP TABLE `FeatureExperiments`");

        // Only toggleId and isActive are required. The name, enabled, type and value columns may
        // be null.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `FeatureTogglesUnleash` (`toggleId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, " +
            "`name` TEXT, `enabled` INTEGER, `type` TEXT, " +
            "`value` TEXT, PRIMARY KEY(`toggleId`))"
        );
    }
}
