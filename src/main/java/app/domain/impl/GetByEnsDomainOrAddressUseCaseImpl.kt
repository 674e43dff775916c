/*
 * Wraps the lookup service in both directions, query to addresses and address to domains, and maps
 * each result to EnsAddressModel with the other side left null.
 */
package app.domain.impl

import app.diff.FetchMode
import app.ens.model.EnsAddressModel
import app.log2.AppLogger
import service.LookupService
import usecase.GetByEnsDomainOrAddressUseCase

class GetByEnsDomainOrAddressUseCaseImpl(
    private val domainsRepository: LookupService
) : GetByEnsDomainOrAddressUseCase {

    /**
     * Failures are logged and become null, so null means the lookup failed, while an empty list
     * means nothing was found.
     */
    override suspend fun searchAddresses(query: String): List<EnsAddressModel>? {
        return try {
            domainsRepository.lookupAddress(query.trim()).map {
                EnsAddressModel(
                    protocol = it.protocol,
                    checkUrl = it.checkUrl,
                    address = it.address,
                    domain = null
                )
            }
        } catch (e: Exception) {
            AppLogger.logError(e, "error")
            null
        }
    }

    /**
     * Fetches from the API only; a null from the repository passes through, and exceptions are not
     * caught here.
     */
    override suspend fun getEnsDomains(
        address: String
    ): List<EnsAddressModel>? {
        return domainsRepository.lookupEns(address, FetchMode.ONLY_API)?.map {
            EnsAddressModel(
                protocol = it.protocol,
                checkUrl = it.checkUrl,
                address = null,
                domain = it.domain
            )
        }
    }

    /**
     * Prefers the first ens-protocol domain (compared case-insensitively), then the first domain
     * of any protocol; returns null when there are none.
     */
    override suspend fun getEnsOrFirstByAddress(address: String): EnsAddressModel? {
        val domains = getEnsDomains(address)

        return domains?.firstOrNull { it.protocol.equals("ens", true) }
            ?: domains?.firstOrNull()
    }
}
