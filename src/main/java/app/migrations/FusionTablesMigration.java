/*
 * Sets up storage for Fusion orders in one schema step whose versions the caller supplies: a flag
 * column on transactions, an orders table and a fills table. The ALTER runs first and throws if
 * transactions is missing, which ends the migration before either table is created. Orders and
 * fills share the chainId, walletAddress and orderHash columns, but no foreign key links them. The
 * schema therefore neither cascades deletes from orders to fills nor rejects fills that have no
 * order.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FusionTablesMigration extends Migration {
    public FusionTablesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        // Transaction rows that already exist take the declared default for the new flag.
        database.execSQL("ALTER TABLE `transactions` ADD COLUMN `isFusionFillOrder` INTEGER NOT NULL DEFAULT false");

        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FusionOrders` " +
                        "(`chainId` INTEGER NOT NULL, " +
                        "`walletAddress` TEXT NOT NULL, " +
                        "`orderHash` TEXT NOT NULL, " +
                        "`status` TEXT NOT NULL, " +
                        "`makerAssetAddress` TEXT NOT NULL, " +
                        "`takerAssetAddress` TEXT NOT NULL, " +
                        "`makerAmountWei` TEXT NOT NULL, " +
                        "`cancelTxHash` TEXT, " +
                        "`auctionStartDateSec` INTEGER NOT NULL, " +
                        "`auctionDurationSec` INTEGER NOT NULL, " +
                        "`initialRateBump` INTEGER NOT NULL, " +
                        "`takerAmountWei` TEXT, " +
                        "`salt` TEXT, " +
                        "`makerAssetUsdPrice` REAL, " +
                        "`takerAssetUsdPrice` REAL, " +
                        "`offsets` TEXT, " +
                        "`receiver` TEXT, " +
                        "`interactions` TEXT, " +
                        "`allowedSender` TEXT, " +
                        "PRIMARY KEY(`chainId`, `walletAddress`, `orderHash`))"
        );

        // txHash is part of the key, so one order can hold several fills, one per transaction. For
        // example, order H filled by transactions A and B gives two rows.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FusionFills` " +
                        "(`chainId` INTEGER NOT NULL, " +
                        "`walletAddress` TEXT NOT NULL, " +
                        "`orderHash` TEXT NOT NULL, " +
                        "`txHash` TEXT NOT NULL, " +
                        "`makerAmountWei` TEXT NOT NULL, " +
                        "`takerAmountWei` TEXT NOT NULL, " +
                        "PRIMARY KEY(`chainId`, `walletAddress`, `orderHash`, `txHash`))"
        );
    }
}
