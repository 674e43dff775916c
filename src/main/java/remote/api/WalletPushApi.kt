/*
 * Retrofit endpoints for wallet push notifications: subscribe posts a body, and getDigest fetches
 * the digest for one device.
 */
package remote.api

import io.lanrerex.android.data.remote.api.WalletPushSubscribeBody
import io.lanrerex.android.data.remote.response.notification.WalletPushDigestResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WalletPushApi {

    @POST("subscribe")
    suspend fun subscribe(@Body body: WalletPushSubscribeBody)

    /**
     * The device id is placed in the URL path rather than the query.
     */
    @GET("digest/{device_id}")
    suspend fun getDigest(@Path("device_id") deviceId: String): WalletPushDigestResponse
}
