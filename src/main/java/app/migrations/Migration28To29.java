/*
 * Moves version 28 to 29 by dropping SynthetixEntity and SwapPresets along with their data. If
 * either table is missing, DROP TABLE throws and the migration fails.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration28To29 extends Migration {

    public final SynthetixCleaner synthetixCleaner = new SynthetixCleaner();

    public Migration28To29() {
        super(28, 29);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE `SynthetixEntity`");
        database.execSQL("DROP TABLE `SwapPresets`");
    }
}
