/*
 * Kotlinx-serialization models for a JSON payload of NFT assets. Response wraps the list of Asset
 * objects. Each Asset nests optional contract, collection, last-sale, trait and creator objects.
 * Sale in turn holds a PaymentToken, and Profile holds a User. Collection is the only model with
 * custom identity: it compares by slug alone and carries a local position that is not serialized.
 */
package io.lanrerex.android.data.nft.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serves only as a namespace for the nested models and has no members of its own.
 */
class NftApiItem {
    @Serializable
    class Response(@SerialName("assets") val assets: List<Asset>)

    /**
     * Collection is the only property here with a default, so it is the only one that may be left
     * out of the JSON; the nullable fields still need a key, even with a null value.
     */
    @Serializable
    class Asset(
        @SerialName("id") val id: Long,
        @SerialName("chainId") val chainId: Int,
        @SerialName("token_id") val tokenId: String,
        @SerialName("name") val name: String?,
        @SerialName("image_url") val imageUrl: String?,
        @SerialName("image_preview_url") val imagePreviewUrl: String?,
        @SerialName("image_thumbnail_url") val imageThumbnailUrl: String?,
        @SerialName("image_original_url") val imageOriginalUrl: String?,
        @SerialName("animation_url") val animationUrl: String?,
        @SerialName("animation_original_url") val animationOriginalUrl: String?,
        @SerialName("asset_contract") val assetContract: AssetContract?,
        @SerialName("collection") val collection: Collection? = null,
        @SerialName("last_sale") val lastSale: Sale?,
        @SerialName("permalink") val permalink: String?,
        @SerialName("description") val description: String?,
        @SerialName("traits") val traits: List<Trait>?,
        @SerialName("creator") val creator: Profile?,
        @SerialName("priority") val priority: Int,
        @SerialName("provider") val provider: String?,
    )

    @Serializable
    class Collection(
        @Transient
        var position: Int = 0,
        @SerialName("name") val name: String,
        @SerialName("description") val description: String?,
        @SerialName("slug") val slug: String,
        @SerialName("image_url") val imageUrl: String?,
        @SerialName("image_original_url") val imageOriginalUrl: String?,
        @SerialName("large_image_url") val largeImageUrl: String?,
    ) {
        // Equality uses only slug, so two collections with slug "a" but different names or
        // positions are equal; this keeps hashed sets and maps deduplicating by slug.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact classes rejects null and any subclass, so equality stays symmetric.
            if (other?.javaClass != Collection::class.java) return false
            return slug == (other as? Collection)?.slug
        }

        // Hashes slug alone to stay consistent with equals.
        override fun hashCode(): Int = slug.hashCode()
    }

    @Serializable
    class AssetContract(
        @SerialName("address") val address: String?,
        @SerialName("name") val name: String?,
        @SerialName("schema_name") val schemaName: String?,
    )

    @Serializable
    class Trait(
        @SerialName("trait_type") val traitType: String?,
        @SerialName("value") val value: String?,
        @SerialName("display_type") val displayType: String?,
    )

    /**
     * The total price stays the string from the JSON; the payment token supplies its symbol and
     * decimals.
     */
    @Serializable
    class Sale(
        @SerialName("total_price") val priceWeiString: String,
        @SerialName("payment_token") val paymentToken: PaymentToken,
    )

    @Serializable
    class PaymentToken(
        @SerialName("symbol") val symbol: String,
        @SerialName("decimals") val decimals: Int?,
        @SerialName("eth_price") val ethPrice: String?,
        @SerialName("usd_price") val usdPrice: String?,
    ) {
        // Builds a token without a USD price
        constructor(decimals: Int?, symbol: String, ethPrice: String?) : this(symbol, decimals, ethPrice, null)
    }

    /**
     * The username is nested one level down, in the optional user object.
     */
    @Serializable
    class Profile(
        @SerialName("user") val user: User?,
        @SerialName("profile_img_url") val profileImgUrl: String?,
        @SerialName("address") val address: String?,
    ) {
        @Serializable
        class User(
            @SerialName("username") val username: String?,
        )
    }
}
