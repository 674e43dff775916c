/*
 * Gives a token's asset balance as a sort key, zero without an asset, negated when ascending is
 * false to reverse order.
 */
package app.tokenlist

import io.lanrerex.android.data.entities.token.TokenModel

import java.math.BigDecimal

internal class AssetBalanceSelector(private val ascending: Boolean) : (TokenModel) -> Any? {
    override fun invoke(token: TokenModel): Any? {
        (token.assetModel?.assetBalance ?: BigDecimal.ZERO).let { return if (ascending) it else it.negate() }
    }
}
