/*
 * Checks addresses against a blacklist, sending the query value unencoded; returns a flag per key.
 */
package ens.api

import retrofit2.http.GET
import retrofit2.http.Query

interface BlacklistApi {

    @GET("blacklist/v1.0/mobile/check")
    suspend fun checkBlacklist(@Query("addresses", encoded = true) addresses: String): Map<String, Boolean>
}
