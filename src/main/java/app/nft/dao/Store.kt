package app.nft.dao

import app.nft.entity.AssetEntity
import app.nft.entity.AssetSummary
import app.nft.entity.CollectionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The NFT DAO: the NftAsset (assets of a wallet) and BelneTia (collections of a wallet) tables.
 * The member names are those NftDaoImpl implements; the KDoc of each says what it does.
 */
interface Store {
    /** Inserts or replaces the collections. */
    suspend fun insertAll(collectionEntities: Collection<CollectionEntity>)

    /** Removes the assets and the collections of these wallet addresses. */
    suspend fun deleteCollectionsByIds(addresses: List<String>) {
        deleteAll(addresses)
        saveItems(addresses)
    }

    /** The collections of the wallet on the chain. */
    suspend fun loadById(chainId: Int, address: String): List<CollectionEntity>

    /** The collections of the wallet on every chain. */
    suspend fun loadRecord(address: String): List<CollectionEntity>

    /** Deletes the collections of these wallet addresses. */
    suspend fun saveItems(addresses: List<String>)

    suspend fun deleteCollectionsByChainAndAddress(chainId: Int, address: String)

    /** Deletes the assets of these wallet addresses. */
    suspend fun deleteAll(addresses: List<String>)

    suspend fun deleteCollectionsByAddress(address: String)

    /** Inserts or replaces the assets. */
    suspend fun saveBatch(assetsEntities: List<AssetEntity>)

    /** The assets of the wallet on every chain, newest first. */
    suspend fun findEntry(address: String): List<AssetSummary>

    /** The assets of one collection (null: assets without a collection) of the wallet on the chain. */
    suspend fun fetchByKey(chainId: Int, address: String, collectionSlug: String?): List<AssetSummary>

    /** The assets of one collection (null: assets without a collection) of the wallet on every chain. */
    suspend fun fetchPage(address: String, collectionSlug: String?): List<AssetSummary>

    /** The wallet's collection with this slug. */
    suspend fun removeEntry(address: String, slug: String): CollectionEntity?

    /** The wallet's asset with this token id. */
    suspend fun updateEntry(address: String, tokenId: String): AssetSummary?

    suspend fun deleteAssets(chainId: Int, address: String)

    /** Replaces the wallet's collections on the chain. */
    suspend fun upsertItems(chainId: Int, address: String, collections: List<CollectionEntity>) {
        deleteCollectionsByChainAndAddress(chainId, address)
        insertAll(collections)
    }

    /** Replaces the wallet's assets on the chain. */
    suspend fun replaceItems(chainId: Int, address: String, nftEntities: List<AssetEntity>) {
        deleteAssets(chainId, address)
        saveBatch(nftEntities)
    }

    /** Emits the number of assets the wallets hold whenever the NftAsset table changes. */
    fun observeKeys(addresses: List<String>): Flow<Int>

    /** The full row of the wallet's asset. */
    suspend fun removeByTime(address: String, id: Long): AssetEntity?

    /** Replaces the wallet's collections on every chain. */
    suspend fun removeItems(address: String, collections: List<CollectionEntity>) {
        deleteCollectionsByAddress(address)
        insertAll(collections)
    }

    /** Stores the content aspect ratio of an asset. */
    suspend fun savePage(chainId: Int, address: String, id: Long, contentRatio: Float)

    /** Stores the dominant content colour of an asset. */
    suspend fun savePageWithSize(chainId: Int, address: String, id: Long, contentColor: Int)

    /** The assets of the wallet on the chain, newest first. */
    suspend fun deletePage(chainId: Int, address: String): List<AssetSummary>

    /** Replaces the wallet's assets on every chain. */
    suspend fun saveItems(address: String, nftEntities: List<AssetEntity>) {
        deleteAll(listOf(address))
        saveBatch(nftEntities)
    }
}
