package app.nft.data

import app.diff.FetchMode
import app.model3.HistorySort
import app.model3.NftCollectionInfo
import app.model3.NftAsset
import app.network.NetworkConfig
import app.nft.api.NftApi
import app.nft.dao.Store
import app.nft.entity.AssetEntity
import app.nft.entity.AssetSummary
import app.nft.entity.CollectionEntity
import app.wallet.dao.WalletRecordDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nft.mapper.NftAssetMapper

/**
 * The NFT repository: loads a wallet's NFTs from the NFT API, keeps them (and their collections)
 * in the NFT DAO and answers the lists from there.
 */
class NftRepositoryImpl(
    private val api: NftApi,
    private val dao: Store,
) : WalletRecordDao {

    private val mutex = Mutex()

    // The API's chain list, asked once per process.
    private var supportedChains: List<Int>? = null

    suspend fun getSupportedChains(): List<Int> = mutex.withLock {
        supportedChains ?: api.getSupportedChains().also { supportedChains = it }
    }

    override suspend fun deleteByIds(ids: List<String>) {
        dao.deleteCollectionsByIds(ids)
    }

    override fun observeCount(addresses: List<String>): Flow<Int> = dao.observeKeys(addresses)

    override suspend fun updateAspectRatio(network: NetworkConfig, address: String, id: Long, contentRatio: Float) {
        dao.savePage(network.chainId, address, id, contentRatio)
    }

    override suspend fun updateDominantColor(network: NetworkConfig, address: String, id: Long, color: Int) {
        dao.savePageWithSize(network.chainId, address, id, color)
    }

    override suspend fun isNetworkSupported(network: NetworkConfig): Boolean =
        network.chainId in getSupportedChains()

    override suspend fun getNftItem(address: String, id: Long): AssetEntity? = dao.removeByTime(address, id)

    override suspend fun getCollectibles(
        network: NetworkConfig?,
        address: String,
        collectionSlug: String?,
    ): List<NftAsset> {
        val items = if (network == null) {
            dao.fetchPage(address, collectionSlug)
        } else {
            dao.fetchByKey(network.chainId, address, collectionSlug)
        }
        return items.map(NftAssetMapper::entityToNftItem)
    }

    override suspend fun getNetworkInfos(
        network: NetworkConfig?,
        address: String,
        historyFiltersAndSort: HistorySort,
    ): List<NftCollectionInfo> {
        val collections = if (network == null) dao.loadRecord(address) else dao.loadById(network.chainId, address)
        return collections.map {
            NftCollectionInfo(
                chainId = it.chainId,
                name = it.name,
                symbol = it.slug,
                iconUrl = it.imageUrl,
                sortOrder = it.itemCount.toInt(),
            )
        }
    }

    override suspend fun getNftItems(
        network: NetworkConfig?,
        address: String,
        mode: FetchMode,
        historyFiltersAndSort: HistorySort,
    ): List<NftAsset> {
        val items = when (mode) {
            FetchMode.ONLY_CACHE -> loadCached(network, address)
            FetchMode.ONLY_API -> {
                refresh(network, address)
                loadCached(network, address)
            }
            FetchMode.CACHE_OR_API -> loadCached(network, address).ifEmpty {
                refresh(network, address)
                loadCached(network, address)
            }
        }
        // The cache queries already return the most recently added first.
        return when (historyFiltersAndSort) {
            HistorySort.RecentlyAdded -> items.map(NftAssetMapper::entityToNftItem)
        }
    }

    private suspend fun loadCached(network: NetworkConfig?, address: String): List<AssetSummary> =
        if (network == null) dao.findEntry(address) else dao.deletePage(network.chainId, address)

    /**
     * Replaces the cached NFTs and collections of the wallet (on the network, or on every supported
     * network) with the API's answer. A network the API does not support has no NFTs.
     */
    private suspend fun refresh(network: NetworkConfig?, address: String) {
        val supported = getSupportedChains()
        val chainIds = if (network == null) supported else listOf(network.chainId).filter { it in supported }
        val assets = if (chainIds.isEmpty()) {
            emptyList()
        } else {
            api.getNftsByAddress(chainIds.joinToString(","), address, null, null).assets
        }
        val entities = assets.map { NftAssetMapper.toAssetEntity(address, it) }
        val collections = assets
            .filter { it.collection != null }
            .groupBy { it.chainId to it.collection!!.slug }
            .map { (key, items) ->
                val collection = items.first().collection!!
                CollectionEntity(
                    chainId = key.first,
                    address = address,
                    slug = collection.slug,
                    name = collection.name,
                    description = collection.description,
                    imageUrl = collection.imageUrl,
                    imageOriginalUrl = collection.imageOriginalUrl,
                    imageLargeUrl = collection.largeImageUrl,
                    itemCount = items.size.toLong(),
                )
            }
        // The collections go first, so that a list read between the two writes never has NFTs
        // without their collection's name.
        if (network == null) {
            dao.removeItems(address, collections)
            dao.saveItems(address, entities)
        } else {
            dao.upsertItems(network.chainId, address, collections)
            dao.replaceItems(network.chainId, address, entities)
        }
    }
}
