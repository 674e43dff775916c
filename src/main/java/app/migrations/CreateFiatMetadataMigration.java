/*
 * Room migration that creates the FiatMetadata table keyed by currency code, with name, native
 * symbol and emoji all required text.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateFiatMetadataMigration extends Migration {
    public CreateFiatMetadataMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS lets this step run without error when the table is already present.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `FiatMetadata` (`name` TEXT NOT NULL, `symbolNative` TEXT NOT NULL, `code` TEXT NOT NULL, `emoji` TEXT NOT NULL, PRIMARY KEY(`code`))");
    }
}
