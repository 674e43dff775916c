package app.scan.result

/**
 * Scam check of a token on a chain.
 */
interface TokenScamChecker {
    suspend fun checkToken(chainId: Int, tokenAddress: String): TelviDorReport
}
