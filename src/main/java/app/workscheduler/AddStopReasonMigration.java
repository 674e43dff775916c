/*
 * Room schema migration that adds an integer stop_reason column to the WorkSpec table.
 */
package app.workscheduler;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class AddStopReasonMigration extends Migration {

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // SQLite needs a non-null default when adding a NOT NULL column, so existing rows get
        // -256.
        database.execSQL("ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256");
    }

    /**
     * The caller supplies both versions; none are fixed here.
     */
    public AddStopReasonMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
