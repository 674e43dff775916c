/*
 * Creates TokenBalanceTopUp for the caller-given version step, with at most one row per wallet and
 * chain. Its foreign key is declared ON DELETE CASCADE against WalletEntity, so a row goes with
 * its wallet.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TokenBalanceTopUpMigration extends Migration {

    public TokenBalanceTopUpMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `TokenBalanceTopUp` (`walletAddress` TEXT NOT NULL, `chainId` INTEGER NOT NULL, " +
            "PRIMARY KEY(`walletAddress`, `chainId`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) " +
            "ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
    }
}
