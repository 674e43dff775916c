package app.data

import android.content.SharedPreferences
import app.settings3.AppBuildRepository

/**
 * Groups the build repository with the preferences used alongside it.
 */
class AppBuildStorage(val appBuildRepository: AppBuildRepository, val sharedPreferences: SharedPreferences)
