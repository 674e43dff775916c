package app.send

import android.os.Parcelable
import java.math.BigDecimal

/**
 * What the send screen moves: a token (TokenSendModel) or an NFT (NFTSendModel), with the fields
 * the send, confirm and submitted screens read from either.
 */
abstract class Asset(
    val chainId: Int,
    val code: String,
    val assetBalance: BigDecimal,
    val decimals: Int,
    val contractAddress: String,
    val description: String,
    val priceInAppCurrency: BigDecimal,
) : Parcelable {
    val symbol: String get() = code
    val name: String get() = description
    val address: String get() = contractAddress
    val balance: BigDecimal get() = assetBalance
    val rate: BigDecimal get() = priceInAppCurrency
    val price: BigDecimal get() = priceInAppCurrency
}
