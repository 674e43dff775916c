package token.repo

import io.lanrerex.android.data.entities.db.TokenEntity

/**
 * The tokens most swapped per chain, from the config server (implemented by
 * PopularTokenRepositoryImpl).
 */
interface PopularTokenRepository {
    suspend fun fetch()

    suspend fun loadTokens(chainId: Int): List<TokenEntity>
}
