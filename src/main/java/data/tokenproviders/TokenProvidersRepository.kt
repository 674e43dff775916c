package data.tokenproviders

import app.data.entity.TokenProvider

/**
 * The verified token list providers, fetched for every chain and stored locally (implemented by
 * TokenProvidersRepositoryImpl).
 */
interface TokenProvidersRepository {
    suspend fun getPortfolios(): List<TokenProvider>

    /** The stored providers with the given names. */
    suspend fun refreshTokens(names: List<String>): List<TokenProvider>

    suspend fun updateProviders()
}
