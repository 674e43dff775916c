/*
 * Converts NFT data between three shapes: assets from the API, rows kept in storage, and the
 * models the screens use. toAssetEntity flattens an API asset for storage and packs its traits
 * into one string, and toDetailsUiItem unpacks that string again when it builds a send or details
 * item from a stored row. toNftItem and entityToNftItem build the same NftAsset from either
 * source, and each works out a decimal price from the raw sale string and its token decimals. The
 * object holds no state, so its methods can be called in any order.
 */
package nft.mapper

import io.lanrerex.android.data.nft.api.model.NftApiItem
import java.math.BigDecimal
import app.model3.NftAsset
import app.nft.entity.AssetEntity
import app.nft.entity.AssetSummary
import app.model3.NftMedia
import app.network.NetworkConfig
import app.nft2.NftDetailsUiItem
import app.nft2.NftStandard
import app.nft2.NftTrait
import io.lanrerex.android.data.model.Image
import java.util.Locale

object NftAssetMapper {
    /**
     * The address parameter is stored as given and is not read from the asset.
     */
    fun toAssetEntity(address: String, asset: NftApiItem.Asset): AssetEntity {
        // Traits are stored as "type;:value[;:displayType]" entries joined by ";."
        val builder = StringBuilder()
        // Null or empty traits are stored as null, not as an empty string. For example, traits
        // (Eyes, Blue, no display type) and (Level, 5, number) become
        // "Eyes;:Blue;.Level;:5;:number".
        val traits = asset.traits?.takeIf { it.isNotEmpty() }
            ?.joinToString(separator = ";.") { trait ->
                builder.clear()
                builder.append(trait.traitType)
                builder.append(";:")
                builder.append(trait.value)
                // The display type is added only when it is non-empty, so each entry has either
                // two or three parts.
                if (!trait.displayType.isNullOrEmpty()) {
                    builder.append(";:")
                    builder.append(trait.displayType)
                }
                // Returning the shared builder works because joinToString appends its contents
                // before the next trait clears it.
                builder
            }

        // Only the API asset carries a creator and traits, so they are persisted here; the content
        // ratio and colour start as null (the details screen measures them later).
        return AssetEntity(
            chainId = asset.chainId,
            address = address,
            id = asset.id,
            tokenId = asset.tokenId,
            collectionSlug = asset.collection?.slug,
            name = asset.name,
            description = asset.description,
            permalink = asset.permalink,
            imageThumbnailUrl = asset.imageThumbnailUrl,
            imagePreviewUrl = asset.imagePreviewUrl,
            imageUrl = asset.imageUrl,
            imageOriginalUrl = asset.imageOriginalUrl,
            animationUrl = asset.animationUrl,
            animationOriginalUrl = asset.animationOriginalUrl,
            contractAddress = asset.assetContract?.address,
            contractSchema = asset.assetContract?.schemaName,
            lastSaleWeiString = asset.lastSale?.priceWeiString,
            lastSaleTokenDecimals = asset.lastSale?.paymentToken?.decimals,
            lastSaleTokenSymbol = asset.lastSale?.paymentToken?.symbol,
            lastSaleNativeTokenPriceString = asset.lastSale?.paymentToken?.ethPrice,
            traits = traits,
            creatorAddress = asset.creator?.address,
            creatorName = asset.creator?.user?.username,
            creatorImageUrl = asset.creator?.profileImgUrl,
            contentRatio = null,
            contentColor = null,
            provider = asset.provider
        )
    }

    /**
     * Builds the list model straight from the API. Content ratio and colour are null because
     * nothing has measured them yet.
     */
    fun toNftItem(asset: NftApiItem.Asset): NftAsset {
        // Raw sale price shifted by the payment token's decimals
        val sale = asset.lastSale
        val price = sale?.priceWeiString
        val decimals = sale?.paymentToken?.decimals
        // A price needs both a non-empty string and known decimals, otherwise it is null. For
        // example, "1500000000000000000" with 18 decimals gives 1.5. A string that is not a
        // decimal number makes BigDecimal throw.
        val totalPrice = if (!price.isNullOrEmpty() && decimals != null) {
            BigDecimal(price).movePointLeft(decimals)
        } else {
            null
        }
        return NftAsset(
            id = asset.id,
            chainId = asset.chainId,
            tokenId = asset.tokenId,
            name = asset.name,
            collectionSlug = asset.collection?.slug,
            collectionName = asset.collection?.name,
            schemaName = asset.assetContract?.schemaName,
            contractAddress = asset.assetContract?.address,
            imageUrl = asset.imageUrl,
            imagePreviewUrl = asset.imagePreviewUrl,
            imageThumbnailUrl = asset.imageThumbnailUrl,
            imageOriginalUrl = asset.imageOriginalUrl,
            animationUrl = asset.animationUrl,
            animationOriginalUrl = asset.animationOriginalUrl,
            totalPrice = totalPrice,
            contentRatio = null,
            contentColor = null,
        )
    }

    /**
     * Works out the price from the stored columns the same way toNftItem does, but it keeps the
     * stored content ratio and colour.
     */
    fun entityToNftItem(entity: AssetSummary): NftAsset {
        // Stored price shifted by the stored decimals
        val price = entity.lastSaleWeiString
        val decimals = entity.lastSaleTokenDecimals
        val totalPrice = if (!price.isNullOrEmpty() && decimals != null) {
            BigDecimal(price).movePointLeft(decimals)
        } else {
            null
        }
        return NftAsset(
            id = entity.id,
            chainId = entity.chainId,
            tokenId = entity.tokenId,
            name = entity.name,
            imageUrl = entity.imageUrl,
            imagePreviewUrl = entity.imagePreviewUrl,
            imageThumbnailUrl = entity.imageThumbnailUrl,
            imageOriginalUrl = entity.imageOriginalUrl,
            animationUrl = entity.animationUrl,
            animationOriginalUrl = entity.animationOriginalUrl,
            collectionSlug = entity.collectionSlug,
            collectionName = entity.collectionName,
            schemaName = entity.contractSchema,
            contractAddress = entity.contractAddress,
            totalPrice = totalPrice,
            contentRatio = entity.contentRatio,
            contentColor = entity.contentColor,
        )
    }

    /**
     * A stored NFT as the send screens take it (NFTSendModel, NftTransferRequest): its name and
     * picture, its contract, standard and token id; what only a details screen shows stays empty.
     */
    fun toDetailsUiItem(entity: AssetEntity): NftDetailsUiItem {
        // The preview URL is preferred over the full image. The same Image is used for both the
        // item and the collection picture.
        val image = Image.ofUrls(entity.imagePreviewUrl ?: entity.imageUrl, entity.imageThumbnailUrl)
        // This NftAsset exists only so NftMedia.contentTypeOf can pick the content type. Its
        // collection name and price stay null.
        val asset = NftAsset(
            id = entity.id, chainId = entity.chainId, tokenId = entity.tokenId, name = entity.name,
            imageUrl = entity.imageUrl, imagePreviewUrl = entity.imagePreviewUrl, imageThumbnailUrl = entity.imageThumbnailUrl,
            imageOriginalUrl = entity.imageOriginalUrl, animationUrl = entity.animationUrl,
            animationOriginalUrl = entity.animationOriginalUrl, collectionSlug = entity.collectionSlug, collectionName = null,
            schemaName = entity.contractSchema, contractAddress = entity.contractAddress, totalPrice = null,
            contentRatio = entity.contentRatio, contentColor = entity.contentColor,
        )
        // The content URI prefers the animation over the original image. Traits are split on ";."
        // and then on ";:", and only two-part entries are kept, so "Eyes;:Blue;.Level;:5;:number"
        // yields just Eyes/Blue. The schema is upper-cased with the root locale and matched
        // against NftStandard names, and an unknown or missing schema gives null.
        return NftDetailsUiItem(
            id = entity.id, chainId = entity.chainId, contentType = NftMedia.contentTypeOf(asset),
            collectionName = null, itemName = entity.name, itemImage = image,
            contentUri = entity.animationUrl ?: entity.imageOriginalUrl, collectionImage = image,
            permalink = entity.permalink, description = entity.description, lastSalePrice = null, floorPrice = null,
            traits = entity.traits?.split(";.")?.mapNotNull { trait ->
                // Traits stored with a display type are left out (as the API's details mapping does).
                trait.split(";:").takeIf { it.size == 2 }?.let { NftTrait(it[0], it[1]) }
            },
            collectionDescription = null, creatorImage = Image.ofUrl(entity.creatorImageUrl),
            creatorName = entity.creatorName, creatorLink = null,
            schema = entity.contractSchema?.let { s -> NftStandard.values().firstOrNull { it.name == s.uppercase(Locale.ROOT) } },
            blockchain = NetworkConfig.fromChainId(entity.chainId).name, tokenId = entity.tokenId,
            contractAddress = entity.contractAddress, contractLink = null, contentOriginalUrl = entity.imageOriginalUrl,
            contentRatio = entity.contentRatio, contentColor = entity.contentColor, priceUsd = null,
            isContentDisplayable = true, provider = entity.provider,
        )
    }
}
