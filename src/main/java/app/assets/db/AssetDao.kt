/*
 * Declares the storage contract for favorite, hidden and custom assets, each keyed by a chain id
 * and an asset address. It offers suspend reads and writes, Flow-based observers and one default
 * method that replaces all favorites by clearing and then inserting.
 */
package app.assets.db

import app.data.entity.ChainAssetEntity
import app.data.entity.FavoriteEntity
import app.data.entity.HiddenEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data access object for favorite, hidden and custom assets.
 */
interface AssetDao {
    suspend fun getFavoriteAssets(): List<FavoriteEntity>

    suspend fun deleteFavoriteAsset(chainId: Int, assetAddress: String)

    suspend fun insertFavorites(assets: List<FavoriteEntity>)

    suspend fun getCustomAssets(): List<ChainAssetEntity>

    suspend fun existsCustomAsset(chainId: Int, assetAddress: String): Boolean

    fun insertCustomAsset(asset: ChainAssetEntity)

    suspend fun insertHiddenAsset(asset: HiddenEntity)

    suspend fun getHiddenAssets(): List<HiddenEntity>

    suspend fun deleteCustomAsset(chainId: Int, assetAddress: String)

    suspend fun deleteHiddenAsset(chainId: Int, assetAddress: String)

    fun observeFavoriteAssets(): Flow<List<FavoriteEntity>>

    fun observeHiddenAssets(): Flow<List<HiddenEntity>>

    fun observeHiddenAssetsByChain(chainId: Int): Flow<List<HiddenEntity>>

    // Replaces all favorite assets with the given list.
    suspend fun updateAssetsInTransaction(
        assets: ArrayList<FavoriteEntity>
    ) {
        // Clearing must come first or it would erase the rows just inserted; this default body
        // opens no transaction itself, and AssetDaoImpl wraps it in one.
        clearFavorites()
        insertFavorites(assets)
    }

    suspend fun clearFavorites()
}
