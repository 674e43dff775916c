package app.scan.result

import warning.WarningType

/**
 * Scam check of a transfer's recipient; riskLevel is the answer when the check fails.
 */
interface WalletScamChecker {
    suspend fun checkWallet(
        chainId: Int,
        fromWalletAddress: String,
        toWalletAddress: String,
        riskLevel: WarningType,
    ): TelviDorCheckWalletResult
}
