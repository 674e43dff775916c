package customtokens

/**
 * Removes a custom token from the wallet's list (implemented by app.hiddentokens.TokenVisibilityUseCaseImpl).
 */
interface CustomTokenRepository {
    suspend fun hideToken(chainId: Int, address: String)
}
