package app.assets.db

import wallet.assets.AssetsViewSettingsEntity

/**
 * The AssetsViewSettings table: per wallet, which asset groups are open.
 */
interface AssetVisibilityDao {
    /** Every wallet's stored settings (a SELECT, despite the name). */
    suspend fun insertSettings(): List<AssetsViewSettingsEntity>

    suspend fun upsertWalletSettings(entity: AssetsViewSettingsEntity)

    suspend fun deleteAssets(addresses: List<String>)
}
