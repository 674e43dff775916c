/*
 * Checks one token address on a chain against the remote scam API and builds a report from the
 * verdict and reasons, falling back to BENIGN when no usable verdict comes back.
 */
package app.telvidor

import app.scan.result.TelviDorReport
import app.scan.result.TokenScamChecker
import app.scan.result.TokenStatus
import app.settings3.AppSettingsRepository
import io.lanrerex.android.data.scam_protection.api.TelviDorApi
import io.lanrerex.android.data.scam_protection.api.request.CheckTokensRequest
import io.lanrerex.android.domain.scam_protection.api.ReasonItem

class TokenScamCheckUseCase(
    private val api: TelviDorApi,
    private val appSettingsRepository: AppSettingsRepository
) : TokenScamChecker {
    override suspend fun checkToken(chainId: Int, tokenAddress: String): TelviDorReport {
        val response =
            runCatching {
                // A failed request turns into null, and get picks the entry keyed by the exact
                // tokenAddress string, so a missing entry also gives null.
                api.checkTokens(
                    appSettingsRepository.apiKey(),
                    CheckTokensRequest(
                        chainId = chainId,
                        tokens = listOf(tokenAddress)
                    )
                )
            }.getOrNull()?.get(tokenAddress)
        // A null response, a null result or a status with no matching constant all fall back to
        // BENIGN. For example, a result of "unknown" uppercases to UNKNOWN, valueOf throws, and
        // the report is BENIGN with whatever reasons came back.
        val type = response?.let {
            try {
                it.result?.uppercase()?.let(TokenStatus::valueOf)
            } catch (t: Throwable) {
                null
            }
        } ?: TokenStatus.BENIGN

        return TelviDorReport(
            type,
            response?.reasons?.map { ReasonItem(it.title, it.subtitle) } ?: listOf(),
            listOf()
        )
    }
}
