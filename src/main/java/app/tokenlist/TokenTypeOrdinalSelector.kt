/*
 * Sort key: the token type's enum ordinal, so order follows the type's declaration position.
 */
package app.tokenlist

import io.lanrerex.android.data.entities.token.TokenModel

@Suppress("RedundantModalityModifier")
internal object TokenTypeOrdinalSelector : (TokenModel) -> Any? {
    final override fun invoke(token: TokenModel): Any? = token.type.ordinal
}
