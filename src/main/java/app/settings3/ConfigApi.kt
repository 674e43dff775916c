package app.settings3

import io.lanrerex.android.data.settings.api.model.AppUpdateResponse
import io.lanrerex.android.data.settings.api.model.FlagsConfig

interface ConfigApi {

    /**
     * Paths are relative to the client's base URL.
     */
    @fg0.f_2(".cfg/flags.json")
    suspend fun getFlags(): FlagsConfig

    @fg0.f_2(".cfg/swap-popular.json")
    suspend fun getPopularSwaps(): Map<Int, List<String>>

    @fg0.f_2(".cfg/updates.json")
    suspend fun getAppUpdates(): AppUpdateResponse
}
