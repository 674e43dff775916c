/*
 * Fetches popular swap token addresses per chain from the config API and stores them through the
 * DAO as popular-swap entities. It also reads the stored tokens for one chain back from the DAO.
 */
package app.tokens

import app.settings3.ConfigApi
import app.tokens2.TokenDao
import app.util4.CrashReporter
import io.lanrerex.android.data.entities.db.PopularSwapTokenEntity
import io.lanrerex.android.data.entities.db.TokenEntity
import token.repo.PopularTokenRepository

class PopularTokenRepositoryImpl(
    private val api: ConfigApi,
    private val dao: TokenDao,
) : PopularTokenRepository {
    override suspend fun fetch() {
        // Exceptions from the API call or the insert are logged and swallowed, so fetch returns
        // normally and stores nothing on failure.
        try {
            val popularSwaps = api.getPopularSwaps()

            // Every address in an entry becomes one entity, e.g. chain 1 with [a,b] yields two.
            popularSwaps
                .map { (chainId, addresses) ->
                    addresses.map { PopularSwapTokenEntity(it, chainId) }
                }
                .flatten()
                .also {
                    dao.insertTokens(ArrayList(it))
                }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    override suspend fun loadTokens(chainId: Int): List<TokenEntity> = dao.getTokensByChain(chainId)
}
