/*
 * Retrofit service whose suspend calls fetch flag, popular-swap and update JSON files from paths
 * relative to the client's base URL.
 */
package app.settings3

import io.lanrerex.android.data.settings.api.model.AppUpdateResponse
import io.lanrerex.android.data.settings.api.model.FlagsConfig
import retrofit2.http.GET

interface ConfigApi {

    @GET(".cfg/flags.json")
    suspend fun getFlags(): FlagsConfig

    @GET(".cfg/swap-popular.json")
    suspend fun getPopularSwaps(): Map<Int, List<String>>

    @GET(".cfg/updates.json")
    suspend fun getAppUpdates(): AppUpdateResponse
}
