/*
 * Creates four profit-and-loss tables for the caller-given version step. Each has a walletAddress
 * foreign key to WalletEntity that cascades deletes, and an index on that column. The statements
 * run in pairs, table then index, and each index statement names the table created just before it,
 * so this order must hold. PnlByPortfolio and PnlByToken store one profit and ROI figure per
 * period. The two TokenDetails tables keep fixed per-period or flow columns plus an update
 * timestamp.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PnlMigration extends Migration {

    public PnlMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Keyed by chain, wallet and period, so each wallet has one portfolio row per chain and
        // period. isAllNetwork is a required integer flag.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PnlByPortfolio` (`chainId` INTEGER NOT NULL, `walletAddress` TEXT NOT NULL, `profitUsd` REAL NOT NULL, `roiPercent` REAL NOT NULL, `period` TEXT NOT NULL, `isAllNetwork` INTEGER NOT NULL, PRIMARY KEY(`chainId`, `walletAddress`, `period`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_PnlByPortfolio_walletAddress` ON `PnlByPortfolio` (`walletAddress`)");
        // tokenAddress is part of the key. For example, two tokens for the same wallet, chain and
        // period give two rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `PnlByToken` (`chainId` INTEGER NOT NULL, `walletAddress` TEXT NOT NULL, `tokenAddress` TEXT NOT NULL, `profitFiat` REAL NOT NULL, `roiPercent` REAL NOT NULL, `period` TEXT NOT NULL, PRIMARY KEY(`chainId`, `walletAddress`, `tokenAddress`, `period`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_PnlByToken_walletAddress` ON `PnlByToken` (`walletAddress`)");
        // Periods are columns here, not parts of the key, so there is one row per chain, token and
        // wallet, and each figure may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TokenDetailsPerformance` (`chainId` INTEGER NOT NULL, `tokenAddress` TEXT NOT NULL, `walletAddress` TEXT NOT NULL, `profitFiat24Hours` REAL, `roiPercent24Hours` REAL, `profitFiat1Week` REAL, `roiPercent1Week` REAL, `profitFiat1Month` REAL, `roiPercent1Month` REAL, `profitFiat1Year` REAL, `roiPercent1Year` REAL, `profitFiat3Years` REAL, `roiPercent3Years` REAL, `lastUpdateTimestampMillis` INTEGER NOT NULL, PRIMARY KEY(`chainId`, `tokenAddress`, `walletAddress`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_TokenDetailsPerformance_walletAddress` ON `TokenDetailsPerformance` (`walletAddress`)");
        // Inflow, outflow, average price and txCount are all nullable; only the update timestamp
        // is required.
        database.execSQL("CREATE TABLE IF NOT EXISTS `TokenDetailsBalance` (`chainId` INTEGER NOT NULL, `tokenAddress` TEXT NOT NULL, `walletAddress` TEXT NOT NULL, `inflowAmount` REAL, `inflowValue` REAL, `outflowAmount` REAL, `outflowValue` REAL, `averagePrice` REAL, `txCount` INTEGER, `lastUpdateTimestampMillis` INTEGER NOT NULL, PRIMARY KEY(`chainId`, `tokenAddress`, `walletAddress`), FOREIGN KEY(`walletAddress`) REFERENCES `WalletEntity`(`walletAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_TokenDetailsBalance_walletAddress` ON `TokenDetailsBalance` (`walletAddress`)");
    }
}
