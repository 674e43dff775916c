package transactionstatus

/**
 * Checks the wallet's pending transactions and stores the final status of those that completed
 * (implemented by UpdateTransactionsStatusUseCaseImpl).
 */
interface UpdateTransactionsStatusUseCase {
    suspend operator fun invoke(walletAddress: String)
}
