/*
 * Loads one stored NFT by id, turns it into a Loaded screen state and publishes it along with
 * related LiveData. It then sends an NftViewed analytics event and keeps the raw details on the
 * view model. Reading the asset, the wallet check and analytics run in the caller's context, while
 * all LiveData writes happen inside one switch to the main dispatcher. A missing asset clears the
 * stored details and returns before any state is emitted.
 */
package io.lanrerex.android.feature.nft.impl.presentation.details

import androidx.lifecycle.MutableLiveData
import app.common.ext.shortenAddress
import io.lanrerex.android.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import ui.delegates.NftContentType
import currentwallet.GetCurrentWalletUseCase

internal suspend fun NftDetailsViewModel.loadNftDetails(tokenId: Long, walletRepository: GetCurrentWalletUseCase) {
    val nftDetails = tokenRepository.getAsset(tokenId)
    if (nftDetails == null) {
        this@loadNftDetails.nftDetails = null
        return
    }

    // Creator details only when its address is set
    val creatorImage = if (nftDetails.creatorLink.isNullOrEmpty()) null else nftDetails.creatorImage
    val creatorName = if (nftDetails.creatorLink.isNullOrEmpty()) null else nftDetails.creatorName

    // Full wallet and a known contract, standard and token id
    val isSessionVerified = walletRepository.observeCurrentWallet().firstOrNull()?.let {
        !it.isPublicOnly && !nftDetails.contractAddress.isNullOrEmpty() && nftDetails.schema != null &&
                nftDetails.tokenId.isNotEmpty()
    } ?: false

    // Combine state
    val loadedState = NftDetailsScreenState.Loaded(
            name = nftDetails.itemName,
            itemImage = nftDetails.itemImage,
            itemId = nftDetails.tokenId,
            contentType = nftDetails.contentType,
            isVerified = false,
            collectionName = nftDetails.collectionName,
            price = nftDetails.lastSalePrice,
            floorPrice = nftDetails.floorPrice,
            description = formatDescription(nftDetails.description),
            attributes = nftDetails.traits,
            collectionImage = nftDetails.collectionImage,
            collectionDescription = formatDescription(nftDetails.collectionDescription),
            creatorImage = creatorImage,
            creatorName = creatorName,
            tokenStandard = nftDetails.schema?.name,
            blockchain = nftDetails.blockchain,
            collectionId = nftDetails.tokenId.shortenAddress(),
            contractAddress = nftDetails.contractAddress?.shortenAddress(),
            isSessionVerified = isSessionVerified,
            priceUsd = getMarketplaceName(nftDetails.provider),
            hasDescription = nftDetails.permalink.isNullOrEmpty().not(),
    )

    // Assigning LiveData.value requires the main thread, hence the switch.
    withContext(Dispatchers.Main) {
        // Set main content color before the load state is set
        if (colorLiveData.value == null && nftDetails.contentColor != null) {
            mutableColorLiveData.value = nftDetails.contentColor
        }

        if (nftDetails.contentType == NftContentType.MODEL_3D) {
            (messageLiveData as MutableLiveData<Int?>).postValue(-1)
        }

        // Keep the previous content ratio when the new one is missing
        val contentRatio = contentRatioLiveData as MutableLiveData<Float?>
        // Example: a previous ratio of 1.5 with a null new ratio keeps 1.5, while a new ratio of
        // 0.75 replaces it.
        contentRatio.value = nftDetails.contentRatio ?: contentRatio.value

        // Emit loaded state
        loadingLiveData.value = false
        (stateLiveData as MutableLiveData<NftDetailsScreenState>).value = loadedState
    }

    // Log analytics event
    val networkConfig = appSettingsRepository.getNetworkConfig()
    // The event kind is chosen by the content type's ordinal, so it depends on NftContentType's
    // declaration order. An ordinal above 5 throws after the state has already been published.
    analytics.track(
        AnalyticsEvent.NftViewed(
            chainId = networkConfig.chainId,
            chain = networkConfig.name,
            contentType = when (nftDetails.contentType.ordinal) {
                0 -> AnalyticsEvent.NftContentKind.Gif
                1 -> AnalyticsEvent.NftContentKind.Image
                2 -> AnalyticsEvent.NftContentKind.Model3d
                3 -> AnalyticsEvent.NftContentKind.Music
                4 -> AnalyticsEvent.NftContentKind.Video
                5 -> AnalyticsEvent.NftContentKind.Unknown
                else -> throw NoWhenBranchMatchedException()
            }
        )
    )

    // Store loaded details
    this@loadNftDetails.nftDetails = nftDetails
}
