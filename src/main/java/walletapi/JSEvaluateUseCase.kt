package walletapi

/**
 * Runs a function of a bundled script (an asset file) in a page and gives back what it returns.
 */
interface JSEvaluateUseCase {
    suspend operator fun invoke(assetFileName: String, scriptFunction: String): String
}
