/*
 * A Retrofit interface that posts a raw body to the base URL and returns the raw response.
 */
package web3.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface Web3BodyApi {

    @POST(".")
    suspend fun postBody(@Body body: RequestBody): ResponseBody
}
