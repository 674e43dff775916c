/*
 * Sort key that is false for native tokens, so they sort first.
 */
package app.tokenlist

import io.lanrerex.android.data.entities.token.TokenModel

internal object NonNativePredicate : (TokenModel) -> Any? {
    override fun invoke(token: TokenModel): Any? {
        return !token.isNative
    }
}
