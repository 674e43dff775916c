/*
 * Asks the remote scam API about a transfer from one wallet to another on a chain. The verdict
 * becomes a WarningType, returned along with the response's title, subtitle and analytic type. If
 * the call or the status parse fails, the error is logged and the caller's riskLevel comes back
 * with empty texts, so the caller's own estimate stands.
 */
package app.telvidor

import app.log2.AppLogger
import app.scan.result.TelviDorCheckWalletResult
import app.scan.result.TokenStatus
import app.scan.result.WalletScamChecker
import app.settings3.AppSettingsRepository
import io.lanrerex.android.data.scam_protection.api.TelviDorApi
import warning.WarningType

class WalletScamCheckUseCase(
    private val api: TelviDorApi,
    private val appSettingsRepository: AppSettingsRepository,
) : WalletScamChecker {
    override suspend fun checkWallet(
        chainId: Int,
        fromWalletAddress: String,
        toWalletAddress: String,
        riskLevel: WarningType
    ): TelviDorCheckWalletResult {
        return try {
            // Sends both addresses, the chain, the stored API key and a fixed source string.
            val response =
                api.checkWallet(
                    appSettingsRepository.apiKey(),
                    chainId,
                    walletAddressFrom = fromWalletAddress,
                    source = "https://app.swap.example",
                    walletAddressTo = toWalletAddress,
                )

            // The when has no else branch, so it covers every TokenStatus constant; a status
            // string matching none of them throws in valueOf and ends in the catch below.
            val warningType = when (TokenStatus.valueOf(response.result.uppercase())) {
                TokenStatus.BENIGN -> WarningType.BENIGN
                TokenStatus.MALICIOUS -> WarningType.MALICIOUS
                TokenStatus.WARNING -> WarningType.WARNING
            }
            TelviDorCheckWalletResult(
                type = warningType,
                title = response.title,
                description = response.subtitle,
                analyticType = response.analyticType
            )
        } catch (t: Throwable) {
            AppLogger.logError(t)
            TelviDorCheckWalletResult(
                type = riskLevel,
                title = "",
                description = "",
                analyticType = ""
            )
        }
    }

}
