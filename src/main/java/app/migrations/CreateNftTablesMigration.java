/*
 * Room migration that creates four tables by handing their CREATE statements to
 * MigrationSql.execAll in a single call. BelneTia and NftLastSearchCollection share the key
 * chainId, address and slug, while NftAsset and NftLastSearchAsset share the key chainId, address
 * and numeric id, so the two last-search tables carry only those key columns.
 */
package app.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateNftTablesMigration extends Migration {
    public CreateNftTablesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Every statement uses IF NOT EXISTS, so a table already present is left as it is; in
        // NftAsset only chainId, address, id and tokenId are required, and every other column may
        // be null.
        MigrationSql.execAll(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `BelneTia` (`chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `imageUrl` TEXT, `imageOriginalUrl` TEXT, `imageLargeUrl` TEXT, `itemCount` INTEGER NOT NULL, PRIMARY KEY(`chainId`, `address`, `slug`))", "CREATE TABLE IF NOT EXISTS `NftAsset` (`chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `id` INTEGER NOT NULL, `tokenId` TEXT NOT NULL, `collectionSlug` TEXT, `name` TEXT, `description` TEXT, `permalink` TEXT, `imageThumbnailUrl` TEXT, `imagePreviewUrl` TEXT, `imageUrl` TEXT, `imageOriginalUrl` TEXT, `animationUrl` TEXT, `animationOriginalUrl` TEXT, `contractAddress` TEXT, `contractSchema` TEXT, `lastSaleWeiString` TEXT, `lastSaleTokenDecimals` INTEGER, `lastSaleTokenSymbol` TEXT, `lastSaleNativeTokenPriceString` TEXT, `traits` TEXT, `creatorAddress` TEXT, `creatorName` TEXT, `creatorImageUrl` TEXT, `contentRatio` REAL, `contentColor` INTEGER, PRIMARY KEY(`chainId`, `address`, `id`))", "CREATE TABLE IF NOT EXISTS `NftLastSearchAsset` (`chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`chainId`, `address`, `id`))", "CREATE TABLE IF NOT EXISTS `NftLastSearchCollection` (`chainId` INTEGER NOT NULL, `address` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`chainId`, `address`, `slug`))");
    }
}
