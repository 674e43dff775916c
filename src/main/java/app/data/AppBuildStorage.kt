package app.data

import android.content.SharedPreferences
import app.settings3.AppBuildRepository

/**
 * Groups the build repository with the preferences used alongside it.
 */
class AppBuildStorage(val appBuildRepository: AppBuildRepository, val sharedPreferences: SharedPreferences) {

    /**
     * Remembers that the user reached this build by an update, i.e. a previous version ran before.
     */
    fun markUserUpdatedBefore() {
        if (appBuildRepository.isVersionChanged() && appBuildRepository.getPreviousVersion() > 0) {
            sharedPreferences.edit().putBoolean(KEY_USER_UPDATED_BEFORE, true).apply()
        }
    }

    companion object {
        const val KEY_USER_UPDATED_BEFORE = "user_updated_before"
    }
}
