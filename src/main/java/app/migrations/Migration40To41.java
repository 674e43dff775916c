/*
 * Moves version 40 to 41 by dropping LiquiditySources and its rows. DROP TABLE fails if that table
 * does not exist.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration40To41 extends Migration {

    public final LiquiditySourcesCleaner liquiditySourcesCleaner = new LiquiditySourcesCleaner();

    public Migration40To41() {
        super(40, 41);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE `LiquiditySources`");
    }
}
