package app.settings2

import app.base.BaseViewModel
import app.settings3.AppSettingsRepository

/**
 * View model that exposes the app settings repository directly to its screen.
 */
class SettingsViewModel(
    val appSettingsRepository: AppSettingsRepository,
) : BaseViewModel()
