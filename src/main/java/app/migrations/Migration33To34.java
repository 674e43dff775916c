/*
 * Moves version 33 to 34 by replacing the transactions table with History and adding
 * HistoryLastTimestamp, both tied to WalletEntity. Old transaction rows are dropped, not
 * converted, so history starts empty after this step. Each new table declares a foreign key that
 * cascades a wallet deletion to its rows.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration33To34 extends Migration {


    public Migration33To34() {
        super(33, 34);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE `transactions`");

        // The key is (id, hash), so two entries may share an id as long as their hashes differ.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `History` " +
            "(`id` TEXT NOT NULL, `hash` TEXT NOT NULL, `walletAddress` TEXT NOT NULL, `chainId` INTEGER NOT NULL, " +
            "`timestampMs` INTEGER NOT NULL, `type` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `status` INTEGER NOT NULL, " +
            "`keywords` TEXT NOT NULL, `timeLeftSec` INTEGER, `nonce` INTEGER, `txType` TEXT, `content` BLOB NOT NULL, " +
            "`itemType` TEXT, `sendingParams` TEXT, `localTxPayload` BLOB, `pendingTxInfoJson` TEXT, `changes` TEXT, " +
            "PRIMARY KEY(`id`, `hash`), " +
            "FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
        // Index names follow Room's index_Table_column form, which Room's schema check after
        // migration expects.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_History_walletAddress` ON `History` (`walletAddress`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_History_timestampMs` ON `History` (`timestampMs`)");

        // One row per wallet and chain, each holding a single timestampMs.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `HistoryLastTimestamp` (`walletAddress` TEXT NOT NULL, `chainId` INTEGER NOT NULL, " +
            "`timestampMs` INTEGER NOT NULL, PRIMARY KEY(`walletAddress`, `chainId`), " +
            "FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        );
    }
}
