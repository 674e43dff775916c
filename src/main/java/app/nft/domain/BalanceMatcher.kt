package app.nft.domain

import app.model3.NftAsset
import java.math.BigInteger

/**
 * Predicate for removeAll that matches assets whose balance, read as a BigInteger, equals the
 * value.
 */
internal class BalanceMatcher(
    val value: BigInteger,
) : (NftAsset) -> Boolean {
    override fun invoke(asset: NftAsset) = asset.balance.toBigInteger() == value
}
