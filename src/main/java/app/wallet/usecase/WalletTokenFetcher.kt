package app.wallet.usecase

/**
 * Suspends while fetching for the given string and completes with Unit.
 */
interface WalletTokenFetcher {
    suspend operator fun invoke(str: String)
}
