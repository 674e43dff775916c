package app.data

import app.build.AppBuild
import app.settings3.AppBuildRepository
import app.settings3.ConfigApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class AppUpdateRepositoryImpl( private val configApi: ConfigApi, private val appBuildRepository: AppBuildRepository):
    AppUpdateRepository {

    private val appUpdateState = MutableStateFlow<AppUpdate?>(null)
    override val appUpdateFlow: Flow<AppUpdate?> = appUpdateState

    override suspend fun refreshBalance() {
        // When update checks are disabled, the previous state is kept as it is.
        if (!appBuildRepository.shouldCheckUpdates()) return
        val update = configApi.getAppUpdates().latest
        // A build number equal to or lower than the installed versionCode clears the update to
        // null.
        appUpdateState.value = if (update.build > AppBuild.versionCode) {
             AppUpdate(update.version, update.url)
        } else null
    }

    override fun getCachedBalance() = appUpdateState.value
}
