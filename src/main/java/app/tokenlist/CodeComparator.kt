/*
 * Orders tokens by code, ignoring surrounding whitespace and letter case, so " Eth" and "eth"
 * compare equal.
 */
package app.tokenlist

import io.lanrerex.android.data.entities.token.TokenModel

import java.util.Comparator

internal class CodeComparator : Comparator<TokenModel> {
    override fun compare(lhs: TokenModel, rhs: TokenModel): Int {
        return compareValues(
            lhs.code.trim().lowercase(),
            rhs.code.trim().lowercase()
        )
    }
}
