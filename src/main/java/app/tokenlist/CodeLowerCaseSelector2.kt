/*
 * Same key as CodeLowerCaseSelector: the trimmed, lower-cased token code, as an expression body.
 */
package app.tokenlist

import io.lanrerex.android.data.entities.token.TokenModel

@Suppress("RedundantModalityModifier")
internal object CodeLowerCaseSelector2 : (TokenModel) -> Any? {
    final override fun invoke(token: TokenModel): Any? = token.code.trim().lowercase()
}
