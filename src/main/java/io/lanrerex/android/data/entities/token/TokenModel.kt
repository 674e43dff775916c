package io.lanrerex.android.data.entities.token

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.network.NetworkConfig
import io.lanrerex.android.data.blockchain.RawToken
import java.math.BigDecimal

/**
 * A token as the screens show it: its identity on one chain, its price in the app currency (and
 * that price formatted), how far it can be trusted ([type]) and, for a wallet, its balance
 * ([assetModel]).
 */
@Keep
class TokenModel(
    val name: String,
    val code: String,
    val imageUrl: String?,
    val chainId: Int,
    val address: String,
    val decimals: Int,
    val priceInAppCurrency: BigDecimal,
    val formattedPrice: String,
    val type: TokenType,
    val eip2612: Boolean,
    val assetModel: AssetModel?,
    val isTrending: Boolean = false,
    providers: List<String>? = null,
    val tags: List<String>? = null,
) : Parcelable {

    /**
     * The token lists that know the token; null when unknown.
     */
    val providerNames: List<String>? = providers

    /**
     * True for the chain's own coin; an unknown chain has none.
     */
    val isNative: Boolean
        get() = address.equals(NetworkConfig.findByChainId(chainId)?.nativeToken?.address, ignoreCase = true)

    /**
     * The group the token is listed under ("nonlisted", "native", a tag...).
     */
    val tokenTag: String?
        get() = TokenGroupUtils.getGroupTag(type, isNative, tags)

    fun hasPositiveAssetBalance(): Boolean = (assetModel?.assetBalance ?: BigDecimal.ZERO) > BigDecimal.ZERO

    /**
     * The home's tab of the token: its group; the coins' group ("native") has no title, so coins
     * and tokens of no group are plain tokens ("tokens"), listed under "all" only.
     */
    val tagForList: String
        get() = tokenTag?.takeIf { it != "native" } ?: "tokens"

    /** A custom token that no token list knows. */
    val isUnsafe: Boolean
        get() = type == TokenType.CUSTOM_UNSAFE

    fun getTokenImage() = TokenImage(imageUrl, address, code)

    fun toRaw(): RawToken = RawToken(code, address, name, decimals, imageUrl)

    /**
     * The trust order (listed first, the sort key and the details' safety read the ordinal). The
     * stored type number counts the token lists that know a custom token (0: none, 1: one, 2: two
     * or more); listed tokens are stored as 3.
     */
    enum class TokenType {
        LISTED,
        CUSTOM_SAFE,
        CUSTOM_WARNED,
        CUSTOM_UNSAFE;

        /** Not on a verified token list. */
        fun isUnlisted() = this != LISTED

        companion object {
            /**
             * An unknown number counts as the least trusted type.
             */
            fun fromType(type: Int): TokenType = when (type) {
                3 -> LISTED
                2 -> CUSTOM_SAFE
                1 -> CUSTOM_WARNED
                else -> CUSTOM_UNSAFE
            }

            /** The stored type of a token (TokenEntity.type): the inverse of [fromType]. */
            fun toEntityType(type: TokenType): Int = when (type) {
                LISTED -> 3
                CUSTOM_SAFE -> 2
                CUSTOM_WARNED -> 1
                CUSTOM_UNSAFE -> 0
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(imageUrl)
        out.writeInt(chainId)
        out.writeString(address)
        out.writeInt(decimals)
        out.writeSerializable(priceInAppCurrency)
        out.writeString(formattedPrice)
        out.writeInt(type.ordinal)
        out.writeInt(if (eip2612) 1 else 0)
        out.writeParcelable(assetModel, flags)
        out.writeInt(if (isTrending) 1 else 0)
        out.writeStringList(providerNames)
        out.writeStringList(tags)
    }

    class TokenModelCreator : Parcelable.Creator<TokenModel> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = TokenModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal,
            parcel.readString()!!,
            TokenType.entries[parcel.readInt()],
            parcel.readInt() != 0,
            parcel.readParcelable(AssetModel::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
        )

        override fun newArray(size: Int): Array<TokenModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenModel> = TokenModelCreator()
    }
}
