/*
 * Asks the remote scam API whether a domain or URL is flagged and sends the stored API key with
 * the request. The result string is uppercased and matched to a TokenStatus constant, each reason
 * becomes a ReasonItem, and the third list is left empty. Any failure is logged and turned into
 * ErrorDomainResult.INSTANCE, whether it is a network error or a status string with no matching
 * constant.
 */
package app.telvidor

import app.log2.AppLogger
import app.scan.result.DomainScamChecker
import app.scan.result.ErrorDomainResult
import app.scan.result.TelviDorReport
import app.scan.result.SecurityScanResult
import app.scan.result.TokenStatus
import app.settings3.AppSettingsRepository
import io.lanrerex.android.data.scam_protection.api.TelviDorApi
import io.lanrerex.android.domain.scam_protection.api.ReasonItem

class DomainScamCheckUseCase(
    private val api: TelviDorApi,
    private val appSettingsRepository: AppSettingsRepository
) : DomainScamChecker {
    override suspend fun checkDomain(domainOrUrl: String): SecurityScanResult {
        return try {
            val response = api.checkDomain(
                appSettingsRepository.apiKey(),
                domainOrUrl
            )
            TelviDorReport(
                response.result.uppercase().let(TokenStatus::valueOf),
                response.reasons.map {
                    ReasonItem(
                        it.title,
                        it.subtitle
                    )
                },
                listOf()
            )
        } catch (t: Throwable) {
            AppLogger.logError(t)
            ErrorDomainResult.INSTANCE
        }
    }
}
