/*
 * Orders tokens alphabetically by name after trimming and lower-casing both, so case and edge
 * spaces never change order.
 */
package app.tokenlist

import io.lanrerex.android.data.entities.token.TokenModel

import java.util.Comparator

internal class NameAscComparator : Comparator<TokenModel> {
    override fun compare(lhs: TokenModel, rhs: TokenModel): Int {
        return compareValues(
            lhs.name.trim().lowercase(),
            rhs.name.trim().lowercase()
        )
    }
}
