/*
 * Publishes an available app update as a state flow. fetchAppUpdate fills it from the config API,
 * and getCachedAppUpdate reads the current value synchronously.
 */
package app.data

import ga.AppConfig
import app.settings3.AppBuildRepository
import app.settings3.ConfigApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class AppUpdateRepositoryImpl( private val configApi: ConfigApi, private val appBuildRepository: AppBuildRepository):
    AppUpdateRepository {

    /**
     * null means no newer build is known.
     */
    private val appUpdateState = MutableStateFlow<AppUpdate?>(null)
    override fun appUpdateFlow(): Flow<AppUpdate?> = appUpdateState

    override suspend fun fetchAppUpdate() {
        // Non-site builds return here and leave any earlier value untouched.
        if (!appBuildRepository.isSiteVersion) return
        val update = configApi.getAppUpdates().latest
        // Compares build numbers. For example, latest build 120 against versionCode 118 publishes
        // an update, while an equal or lower build clears the state to null.
        appUpdateState.value = if (update.build > AppConfig.versionCode) {
             AppUpdate(update.version, update.url)
        } else null
    }

    override fun getCachedAppUpdate() = appUpdateState.value
}
