/*
 * Retrofit lookups for names. One call resolves a name to an address, another finds the name for
 * an address, and a third fetches provider data with an avatar. That last call takes either an
 * address or a domain.
 */
package ens.api

import io.lanrerex.android.data.address.api.model.AddressLookupResponse
import io.lanrerex.android.data.address.api.model.AvatarLookupResponse
import io.lanrerex.android.data.address.api.model.EnsLookupResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface NameLookupApi {

    @GET("lookup")
    suspend fun resolveAddress(@Query("name") ensName: String): AddressLookupResponse

    @GET("reverse-lookup")
    suspend fun reverseLookup(@Query("address") address: String): EnsLookupResponse

    @GET("get-providers-data-with-avatar")
    suspend fun getProvidersDataWithAvatar(@Query("addressOrDomain") addressOrDomain: String): AvatarLookupResponse
}
