/*
 * Builds the wallet's collectible, collection and NFT lists for display by reading records from
 * the DAO and mapping them to UI items. For the NFT list, it first decodes pending outgoing
 * ERC-1155 or ERC-721 transfers from the history repository and removes the assets they move, then
 * sorts the rest by amount in the direction the app settings choose. loadRecentActivity and
 * loadHistoryItems return null when the feature toggle is absent or disabled, and getNfts turns
 * that null into an empty list.
 */
package app.nft.domain

import app.common.ext.dpToPxInt
import app.common.ext.hexToBigInteger
import app.common.ext.resolveThemeColor
import app.diff.FetchMode
import app.history.HistoryRepository
import app.migrations.toHexString
import app.model3.HistorySort
import app.model3.NftAsset
import app.nft2.BelneTiaItem
import app.network.NetworkConfig
import app.settings3.AppSettingsRepository
import app.settings3.AssetsSettingsRepository
import app.wallet.dao.WalletRecordDao
import blockchain.balance.BalanceSource
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import onramp.settings.FeatureToggle
import ui.delegates.NftItem
import wallet.core.jni.proto.Ethereum

/**
 * Serves as both a BalanceSource and a history.HistoryRepository; a null filterState is treated
 * the same as a disabled toggle.
 */
internal class TransactionHistoryRepository(
    private val nftRepository: WalletRecordDao,
    private val appSettingsRepository: AppSettingsRepository,
    private val historyRepository: HistoryRepository,
    private val assetsSettingsRepository: AssetsSettingsRepository,
    private val imageBuilder: NftItemMapper,
    private val filterState: FeatureToggle?
) : BalanceSource, history.HistoryRepository {

    /** The send picker's NFTs: the wallet's NFTs on the network, from the cache or the API. */
    override suspend fun getNfts(network: NetworkConfig, address: String): List<NftItem> =
        loadHistoryItems(network, address, showLoading = false, allowFetch = true).orEmpty().filterIsInstance<NftItem>()

    suspend fun loadCollectibles(
        network: NetworkConfig?,
        symbol: String,
        searchText: String
    ): List<Any> {
        // The second mapAsset argument is true only when no network is given; the third is always
        // false here, whereas loadHistoryItems passes its allowFetch.
        return nftRepository.getCollectibles(network, symbol, searchText)
            .map { imageBuilder.mapAsset(it, network == null, false) }
    }

    /**
     * Reads currentWalletAddress with !!, so this throws if no wallet address is set while the
     * toggle is on.
     */
    suspend fun loadRecentActivity(
        network: NetworkConfig?,
        symbol: String
    ): List<BelneTiaItem>? {
        if (filterState == null || !filterState.isEnabled) return null
        return nftRepository.getNetworkInfos(network, symbol, HistorySort.RecentlyAdded)
            .map { value ->
                BelneTiaItem(
                    chainId = value.chainId,
                    slug = value.symbol,
                    image = if (value.iconUrl.isNullOrEmpty()) {
                        // With no icon URL, a placeholder drawable tinted with the theme's gray
                        // icon color is used instead.
                        Image.ofDrawableResAndTint(
                            drawableRes = R.drawable.ic_cover_image_24,
                            drawableTint = imageBuilder.context.resolveThemeColor(R.attr.text_icons_gray_300)
                        )
                    } else {
                        // The thumbnail asks for a quarter of the 40dp size in pixels, with
                        // integer division; at density 3 that is 120 px for the image and 30 px
                        // for the thumbnail.
                        Image.ofUrls(
                            imageUrl = imageBuilder.withImageSize(imageBuilder.context.dpToPxInt(40), value.iconUrl),
                            thumbnailImageUrl = imageBuilder.withImageSize(imageBuilder.context.dpToPxInt(40) / 4, value.iconUrl)
                        )
                    },
                    name = value.name,
                    count = value.sortOrder,
                    isOpened = assetsSettingsRepository.isAddressWhitelisted(
                        appSettingsRepository.currentWalletAddress!!,
                        value.symbol.orEmpty()
                    ),
                    networkDrawableRes = if (network == null && value.chainId != null) {
                        // A network badge is set only in the all-networks view, and only when the
                        // record has a chain id.
                        NetworkConfig.find(value.chainId).drawableRes
                    } else {
                        null
                    }
                )
            }
    }

    suspend fun loadHistoryItems(
        network: NetworkConfig?,
        symbol: String,
        showLoading: Boolean,
        allowFetch: Boolean
    ): List<Any>? {
        if (filterState == null || !filterState.isEnabled) return null
        // showLoading forces a fresh API fetch; otherwise the cache is tried first.
        return nftRepository.getNftItems(
            network,
            symbol,
            if (showLoading) FetchMode.ONLY_API else FetchMode.CACHE_OR_API,
            HistorySort.RecentlyAdded
        ).toMutableList().apply {
            // Drop assets matching the token id of an ERC-1155 / ERC-721 transfer the wallet has
            // sent and the API may not know yet (its pending history items)
            historyRepository.fetchPendingItems(symbol, network?.chainId).forEach {
                // Items without raw signed data cannot be decoded, so they are skipped.
                if (it.rawData == null) return@forEach

                // parseFrom throws on malformed bytes, and that exception aborts the whole load
                // rather than just this item.
                val input = Ethereum.SigningInput.parseFrom(it.rawData)
                val tokenId = with(input) {
                    if (transaction.hasErc1155Transfer()) {
                        // The token id bytes go through hex to a BigInteger, so they can be
                        // compared numerically with each asset's token id in BalanceMatcher.
                        transaction.erc1155Transfer.tokenId.toByteArray()
                    } else if (transaction.hasErc721Transfer()) {
                        transaction.erc721Transfer.tokenId.toByteArray()
                    } else {
                        // Transactions of any other kind remove nothing.
                        return@forEach
                    }
                }.toHexString().hexToBigInteger()

                // The asset is matched by identity: the transfer's contract (its to address) and
                // token id.
                removeAll(BalanceMatcher(tokenId, input.toAddress))
            }

            if (assetsSettingsRepository.getAppSettingsFlow().value.isFiatSortedLowToHigh) {
                sortWith(AmountAscendingComparator<NftAsset>())
            } else {
                sortWith(AmountDescendingComparator<NftAsset>())
            }
        }.map {
            // allowFetch is passed through to the mapper, and getNfts always passes true.
            imageBuilder.mapAsset(
                it,
                network == null,
                allowFetch
            )
        }
    }
}
