/*
 * Room migration that creates five tables: TokenDetails, TokenValue, FeatureToggles and
 * FeatureExperiments through one MigrationSql.execAll call, then WCTxEntity through a separate
 * execSQL call. Each statement uses IF NOT EXISTS, so a table already present is kept unchanged.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateTokenDetailsMigration extends Migration {
    public CreateTokenDetailsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // TokenValue keeps one required BLOB of values for each chain, address and interval;
        // chainId defaults to 0 in both token tables, and FeatureExperiments maps each experiment
        // to one group.
        MigrationSql.execAll(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `TokenDetails` (`chainId` INTEGER NOT NULL DEFAULT 0, `address` TEXT NOT NULL, `symbol` TEXT, `name` TEXT, `type` TEXT, `site` TEXT, `fullDescription` TEXT, `shortDescription` TEXT, `provider` TEXT, `providerUrl` TEXT, `marketCap` REAL, `volume24` REAL, `totalSupply` REAL, `circulatingSupply` REAL, `verificationProviderNames` TEXT, PRIMARY KEY(`chainId`, `address`))", "CREATE TABLE IF NOT EXISTS `TokenValue` (`chainId` INTEGER NOT NULL DEFAULT 0, `address` TEXT NOT NULL, `interval` TEXT NOT NULL, `values` BLOB NOT NULL, `lastTimestamp` INTEGER, PRIMARY KEY(`chainId`, `address`, `interval`))", "CREATE TABLE IF NOT EXISTS `FeatureToggles` (`toggleId` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `params` TEXT, PRIMARY KEY(`toggleId`))", "CREATE TABLE IF NOT EXISTS `FeatureExperiments` (`experiment` TEXT NOT NULL, `group` TEXT NOT NULL, PRIMARY KEY(`experiment`))");
        // peerId is the whole key, so each peer has at most one row here.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WCTxEntity` (`peerId` TEXT NOT NULL, `ethSignItem` TEXT, `ethTxItem` TEXT, `ethTxIsSendType` INTEGER, PRIMARY KEY(`peerId`))");
    }
}
