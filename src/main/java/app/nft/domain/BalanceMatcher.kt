package app.nft.domain

import app.model3.NftAsset
import java.math.BigInteger

/**
 * Predicate for removeAll that matches assets whose token id, read as a BigInteger, equals the
 * value (the token id of a transfer) and whose contract is the transfer's contract.
 */
internal class BalanceMatcher(
    val value: BigInteger,
    val contractAddress: String,
) : (NftAsset) -> Boolean {
    override fun invoke(asset: NftAsset) = asset.tokenId.toBigInteger() == value && asset.contractAddress.equals(contractAddress, ignoreCase = true)
}
