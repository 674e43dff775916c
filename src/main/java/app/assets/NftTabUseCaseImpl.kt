package app.assets

import app.network.NetworkConfig
import app.wallet.dao.WalletRecordDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.AssetTab

/** The home's NFT tab: shown while the wallet holds NFTs. */
class NftTabUseCaseImpl(private val nftRepository: WalletRecordDao) {

    fun observeNftTab(network: NetworkConfig, walletAddress: String): Flow<AssetTab?> =
        nftRepository.observeCount(listOf(walletAddress)).map { count ->
            if (count > 0) AssetTab("nft", network, walletAddress) else null
        }
}
