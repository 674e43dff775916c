package app.wallet.dao

import app.diff.FetchMode
import app.model3.HistorySort
import app.model3.NftCollectionInfo
import app.model3.NftAsset
import app.network.NetworkConfig
import app.nft.entity.AssetEntity
import kotlinx.coroutines.flow.Flow

/**
 * The NFT repository: the wallets' NFTs from the NFT API, cached in the NFT DAO. A null network
 * means all supported networks.
 */
interface WalletRecordDao {
    /** Drops the cached NFTs and collections of these wallet addresses. */
    suspend fun deleteByIds(ids: List<String>)

    /**
     * Emits a new count whenever the stored records for these addresses change.
     */
    fun observeCount(addresses: List<String>): Flow<Int>

    suspend fun updateAspectRatio(network: NetworkConfig, address: String, id: Long, contentRatio: Float)

    /** The cached NFTs of one collection of the wallet. */
    suspend fun getCollectibles(network: NetworkConfig?, address: String, collectionSlug: String?): List<NftAsset>

    suspend fun getNftItem(address: String, id: Long): AssetEntity?

    suspend fun updateDominantColor(network: NetworkConfig, address: String, id: Long, color: Int)

    /** The cached collections of the wallet (chainId, name, slug as symbol, image, item count as sort order). */
    suspend fun getNetworkInfos(network: NetworkConfig?, address: String, historyFiltersAndSort: HistorySort): List<NftCollectionInfo>

    suspend fun isNetworkSupported(network: NetworkConfig): Boolean

    /**
     * The NFTs of the wallet; the fetch mode picks cache, API or cache with the API as fallback.
     */
    suspend fun getNftItems(network: NetworkConfig?, address: String, mode: FetchMode, historyFiltersAndSort: HistorySort): List<NftAsset>
}
