package app.scan.result

/**
 * Scam check of a site by its domain or url.
 */
interface DomainScamChecker {
    suspend fun checkDomain(domainOrUrl: String): SecurityScanResult
}
