package app.data.tokenprovider

import app.data.entity.TokenProvider

/**
 * Room DAO of the TokenProvider table (implemented by TokenProviderDaoImpl).
 */
interface TokensDao {
    suspend fun getAllTokens(): List<TokenProvider>

    /** The stored providers whose name is in names. */
    suspend fun insertTokens(names: List<String>): List<TokenProvider>

    /** Replaces the whole table with tokens. */
    suspend fun replaceTokens(tokens: ArrayList<TokenProvider>)
}
