package usecase

import app.ens.model.EnsAddressModel

/**
 * Name-service lookups: names to addresses and addresses to names.
 */
interface GetByEnsDomainOrAddressUseCase {
    /**
     * Addresses a name resolves to; null when the lookup failed.
     */
    suspend fun searchAddresses(query: String): List<EnsAddressModel>?

    suspend fun getEnsDomains(address: String): List<EnsAddressModel>?

    suspend fun getEnsOrFirstByAddress(address: String): EnsAddressModel?
}
