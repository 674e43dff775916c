package app.wallet.usecase

/**
 * Deletes wallets by address together with the data kept for them.
 */
interface DeleteWalletUseCase {
    suspend fun delete(addresses: List<String>)
}
