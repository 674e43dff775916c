package app.data

import kotlinx.coroutines.flow.Flow

/**
 * The newest app update the config server offers (site builds only); null when there is none.
 */
interface AppUpdateRepository {
    fun appUpdateFlow(): Flow<AppUpdate?>

    fun getCachedAppUpdate(): AppUpdate?

    suspend fun fetchAppUpdate()
}
