package io.lanrerex.android.data.address.impl

import app.diff.FetchMode
import ens.api.NameLookupApi
import io.lanrerex.android.data.address.api.model.AddressLookupResponse
import io.lanrerex.android.data.address.api.model.AvatarLookupResponse
import io.lanrerex.android.data.address.api.model.EnsLookupResponse
import service.LookupService
import java.util.concurrent.ConcurrentHashMap

/**
 * Name-service lookups through the domains API; reverse lookups are kept in memory per address.
 */
class DomainsRepositoryImpl(
    private val api: NameLookupApi,
) : LookupService {

    private val ensCache = ConcurrentHashMap<String, List<EnsLookupResponse.Domain>>()

    override suspend fun lookupAddress(name: String): List<AddressLookupResponse.Address> =
        api.resolveAddress(name).result

    override suspend fun lookupAvatar(address: String): List<AvatarLookupResponse.DomainWithAvatar> =
        api.getProvidersDataWithAvatar(address).result

    override suspend fun lookupEns(address: String, fetchMode: FetchMode): List<EnsLookupResponse.Domain>? {
        val key = address.lowercase()
        if (fetchMode != FetchMode.ONLY_API) {
            ensCache[key]?.let { return it }
        }
        if (fetchMode == FetchMode.ONLY_CACHE) return null
        return api.reverseLookup(address).result.also { ensCache[key] = it }
    }
}
