/*
 * Room migration from version 22 to 23 that drops AppCurrencyPrices together with all its rows and
 * creates AppCurrencyPrices1inch, keyed by chain and currency, with the price held as text.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ReplaceAppCurrencyPricesMigration extends Migration {

    public ReplaceAppCurrencyPricesMigration() {
        super(22, 23);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Without IF EXISTS, this DROP fails if the old table is missing.
        supportSQLiteDatabase.execSQL("DROP TABLE `AppCurrencyPrices`");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AppCurrencyPrices1inch` (`chainId` INTEGER NOT NULL, `currency` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `price` TEXT NOT NULL, PRIMARY KEY(`chainId`, `currency`))");
    }
}
