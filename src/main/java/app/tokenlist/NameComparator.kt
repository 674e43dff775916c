/*
 * Compares tokens by trimmed, lower-cased name; zero means the names differ only in case or
 * surrounding whitespace.
 */
package app.tokenlist

import io.lanrerex.android.data.entities.token.TokenModel

import java.util.Comparator

internal class NameComparator : Comparator<TokenModel> {
    override fun compare(lhs: TokenModel, rhs: TokenModel): Int {
        return compareValues(
            lhs.name.trim().lowercase(),
            rhs.name.trim().lowercase()
        )
    }
}
