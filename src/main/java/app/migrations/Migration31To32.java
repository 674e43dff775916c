/*
 * Moves version 31 to 32 by dropping one currency-prices table and all its rows. DROP TABLE
 * without IF EXISTS throws if that table is missing.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration31To32 extends Migration {

    public final AppCurrencyPricesCleaner appCurrencyPricesCleaner = new AppCurrencyPricesCleaner();

    public Migration31To32() {
        super(31, 32);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE `AppCurrencyPrices1inch`");
    }
}
