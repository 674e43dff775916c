/*
 * Adds a required eip2612 flag to Tokens for the caller-given version step. ALTER TABLE needs a
 * default for a NOT NULL column, so existing tokens take false.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TokensEip2612Migration extends Migration {
    public TokensEip2612Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
                "ALTER TABLE `Tokens` ADD COLUMN `eip2612`" +
                        " INTEGER NOT NULL DEFAULT false"
        );
    }
}
