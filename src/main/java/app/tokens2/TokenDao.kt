package app.tokens2

import io.lanrerex.android.data.entities.db.PopularSwapTokenEntity
import io.lanrerex.android.data.entities.db.TokenEntity

/**
 * The popular swap tokens (implemented by TokenDaoImpl).
 */
interface TokenDao {
    suspend fun insertTokens(tokens: ArrayList<PopularSwapTokenEntity>)

    /** The stored tokens of the chain that are popular swap tokens there. */
    suspend fun getTokensByChain(chainId: Int): List<TokenEntity>
}
