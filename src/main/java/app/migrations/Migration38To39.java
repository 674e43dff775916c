/*
 * Moves version 38 to 39 by dropping WCConnectionEntity and WCTxEntity with every row in them. A
 * missing table makes DROP TABLE throw.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration38To39 extends Migration {

    public final WalletConnectCleaner walletConnectCleaner = new WalletConnectCleaner();

    public Migration38To39() {
        super(38, 39);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE `WCConnectionEntity`");
        database.execSQL("DROP TABLE `WCTxEntity`");
    }
}
