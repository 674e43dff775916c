/*
 * Retrofit endpoints for listing supported chain ids and fetching NFTs held by an address.
 */
package app.nft.api

import io.lanrerex.android.data.nft.api.model.NftApiItem
import retrofit2.http.GET
import retrofit2.http.Query

interface NftApi {
    @GET("v1/nft/supportedchains")
    suspend fun getSupportedChains(): List<Int>

    /**
     * chainIds is sent without percent-encoding, so callers pass it already encoded. Retrofit
     * omits offset and limit when they are null.
     */
    @GET("v1/nft/byaddress")
    suspend fun getNftsByAddress(
        @Query(value = "chainIds", encoded = true) chainIds: String,
        @Query("address") address: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): NftApiItem.Response
}
