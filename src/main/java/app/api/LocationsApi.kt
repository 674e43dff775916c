package app.api

import io.lanrerex.android.data.settings.impl.model.SignMessageRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Location checks on the wallet host (ConfigRepositoryImpl). Paths are relative to the client's
 * base URL.
 */
internal interface LocationsApi {

    /** Lists of country codes by kind; the "banned" entry is the one the app stores. */
    @GET(".cfg/locations.json")
    suspend fun getLocations(): Map<String, List<String>>

    /** The caller's location; the app reads its "country" entry. */
    @GET("location")
    suspend fun getLocation(): Map<String, String>

    @POST("location/sign")
    suspend fun signMessage(@Body request: SignMessageRequest)
}
