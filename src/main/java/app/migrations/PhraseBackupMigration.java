/*
 * Adds isPhraseBackedUp to WalletEntity. Because the column is NOT NULL it needs a default, so
 * every wallet already stored is recorded with 1 after this step.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PhraseBackupMigration extends Migration {

    public PhraseBackupMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
            "ALTER TABLE `WalletEntity` ADD COLUMN `isPhraseBackedUp` INTEGER NOT NULL DEFAULT 1"
        );
    }
}
