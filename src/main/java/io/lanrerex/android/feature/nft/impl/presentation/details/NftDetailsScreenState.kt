/*
 * Models the three states of the NFT details screen as a sealed hierarchy, so a when over it can
 * cover every case without an else branch.
 */
package io.lanrerex.android.feature.nft.impl.presentation.details

import io.lanrerex.android.data.model.Image
import ui.delegates.NftContentType
import app.nft2.NftTrait

sealed class NftDetailsScreenState {
    object Loading : NftDetailsScreenState()
    /** The asked NFT is not among the wallet's stored NFTs. */
    object Error : NftDetailsScreenState()
    /**
     * Holds display-ready values. As filled by loadNftDetails, the descriptions are formatted
     * CharSequences, and collectionId and contractAddress are shortened strings.
     */
    class Loaded(
        val name: String?,
        val itemImage: Image,
        val itemId: String?,
        val contentType: NftContentType,
        val isVerified: Boolean,
        val collectionName: String?,
        val price: String?,
        val floorPrice: String?,
        val description: CharSequence?,
        val attributes: List<NftTrait>?,
        val collectionImage: Image,
        val collectionDescription: CharSequence?,
        val creatorImage: Image?,
        val creatorName: String?,
        val tokenStandard: String?,
        val blockchain: String,
        val collectionId: String?,
        val contractAddress: String?,
        val isSessionVerified: Boolean,
        val priceUsd: String?,
        val hasDescription: Boolean,
    ) : NftDetailsScreenState()
}
