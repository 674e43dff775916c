package app.assets

import android.app.Application
import app.assets.tab.AssetTabType
import app.assets.tab.MainAssetsTabState
import app.network.NetworkConfig
import app.nft.domain.TransactionHistoryRepository
import app.util4.CrashReporter
import app.wallet.dao.WalletRecordDao
import io.lanrerex.android.data.entities.token.getTagTitle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import wallets.WalletsRepository

/** The home's NFT tab: shown while the wallet holds NFTs, with a cell for each. */
class NftTabUseCaseImpl internal constructor(
    val application: Application,
    val walletsRepository: WalletsRepository,
    private val nfts: TransactionHistoryRepository,
    private val nftRepository: WalletRecordDao,
) {

    /** The tab again on each change of the wallet's count of stored NFTs (an empty store asks the API once). */
    fun observeNftTab(network: NetworkConfig?, walletAddress: String): Flow<MainAssetsTabState?> =
        nftRepository.observeCount(listOf(walletAddress)).distinctUntilChanged().map {
            // A failed load is logged and shows no NFT tab; the next change of the store tries again.
            try {
                getNftTab(network, walletAddress, false)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                CrashReporter.logThrowable(null, error)
                null
            }
        }

    /** The wallet's NFTs on [network] (all networks when null) as the NFT tab, or null when it holds none. */
    suspend fun getNftTab(network: NetworkConfig?, walletAddress: String, isLoading: Boolean): MainAssetsTabState? {
        val items = nfts.loadHistoryItems(network, walletAddress, showLoading = false, allowFetch = true)
        if (items.isNullOrEmpty()) return null
        return MainAssetsTabState(
            "nft",
            application.getTagTitle("nft") ?: "",
            AssetTabType.Nft,
            network?.chainId,
            walletAddress,
            walletsRepository.getWallet(walletAddress)?.isRestricted ?: false,
            isLoading,
            items,
            -1
        )
    }
}
