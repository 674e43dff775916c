/*
 * Creates PopularSwapTokens for the caller-given version step, with one row per token address and
 * chain. The same address on two chains gives two rows, and inserting a pair that already exists
 * breaks the key.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PopularSwapTokensMigration extends Migration {
    public PopularSwapTokensMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PopularSwapTokens` (" +
                "`address` TEXT NOT NULL, " +
                "`chainId` INTEGER NOT NULL, " +
                "PRIMARY KEY(`address`, `chainId`)" +
                ")");
    }
}
