/*
 * Keeps a local list of token providers in step with a remote API, and serves reads and inserts
 * straight from the DAO. updateProviders queries every chain in NetworkConfig.all concurrently on
 * the IO dispatcher. It flattens the non-null answers, each a list of responses, into
 * TokenProvider entities and passes them to localStore.replaceTokens.
 */
package data.tokenproviders

import app.common.ext.asyncSafe
import app.data.tokenprovider.TokensDao
import app.network.NetworkConfig
import app.tokens3.TokenProvidersApi
import io.lanrerex.android.data.token_providers.impl.model.TokenProvidersResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.data.entity.TokenProvider

class TokenProvidersRepositoryImpl(
    private val api: TokenProvidersApi,
    private val localStore: TokensDao
) : TokenProvidersRepository {

    override suspend fun getPortfolios(): List<TokenProvider> = localStore.getAllTokens()

    override suspend fun refreshTokens(names: List<String>): List<TokenProvider> =
        localStore.insertTokens(names)

    override suspend fun updateProviders() {
        withContext(Dispatchers.IO) {
            val jobs = NetworkConfig.all.map { config ->
                asyncSafe { api.getProviders(config.chainId) }
            }

            val results = jobs.awaitAll()
            // all on an empty list is true, so an empty NetworkConfig.all also stores nothing.
            // When only some chains fail, their null results are dropped, and only providers from
            // the chains that answered are passed on.
            if (results.all { it == null }) return@withContext
            val responses: List<TokenProvidersResponse> = results
                .filterNotNull()
                .flatten()

            val entities: List<TokenProvider> = responses.map { response ->
                TokenProvider(
                    name = response.name,
                    logo = response.logoUri
                )
            }

            // The stored list is replaced with whatever came back; when every chain failed the
            // stored list is kept.
            localStore.replaceTokens(ArrayList(entities))
        }
    }

}
