package app.wallet.usecase

/**
 * Marks the wallet with the given address as deleted and clears its sessions.
 */
interface TempDeleteWalletUseCase {
    suspend operator fun invoke(str: String)
}
