/*
 * Gives a token's app-currency balance as a sort key; a missing asset counts as zero, and
 * descending order negates it.
 */
package app.tokenlist

import io.lanrerex.android.data.entities.token.TokenModel

import java.math.BigDecimal

internal class AppCurrencyBalanceSelector(private val ascending: Boolean) : (TokenModel) -> Any? {
    override fun invoke(token: TokenModel): Any? {
        (token.assetModel?.assetBalanceInAppCurrency ?: BigDecimal.ZERO).let { return if (ascending) it else it.negate() }
    }
}
