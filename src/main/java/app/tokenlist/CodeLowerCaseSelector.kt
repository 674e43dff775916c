/*
 * Sort key: the token code trimmed and lower-cased, for case-insensitive ordering.
 */
package app.tokenlist

import io.lanrerex.android.data.entities.token.TokenModel

internal object CodeLowerCaseSelector : (TokenModel) -> Any? {
    override fun invoke(token: TokenModel): Any? {
        return token.code.trim().lowercase()
    }
}
