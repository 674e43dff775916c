package blockchain.balance

import app.nft2.NftDetailsUiItem
import app.settings3.AppSettingsRepository
import app.wallet.dao.WalletRecordDao
import currentwallet.GetCurrentWalletUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nft.mapper.NftAssetMapper

/**
 * One NFT of the selected wallet as its details screen shows it (NftDetailsViewModel and its load
 * coroutine), read from the wallet's stored NFTs (the NFT repository's cache, filled from the NFT
 * API when the wallet's NFTs are listed).
 */
class NftRepository(
    private val nfts: WalletRecordDao,
    private val appSettingsRepository: AppSettingsRepository,
) {

    /** The NFT [nftId] of the current wallet, again on each change of the wallet; null when the wallet has no such NFT. */
    fun getNftDetails(nftId: Long, feeRepository: GetCurrentWalletUseCase): Flow<NftDetailsUiItem?> =
        feeRepository.observeCurrentWallet().map { getItem(it.walletAddress, nftId) }

    /** The NFT [id] of the selected wallet, or null (no wallet selected, or no such NFT). */
    suspend fun getAsset(id: Long): NftDetailsUiItem? =
        appSettingsRepository.walletAddress()?.let { getItem(it, id) }

    private suspend fun getItem(address: String, id: Long): NftDetailsUiItem? =
        nfts.getNftItem(address, id)?.let(NftAssetMapper::toDetailsUiItem)
}
