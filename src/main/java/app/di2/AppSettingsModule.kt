/*
 * Wraps the app settings repository in a new KeyCellClickHandler on each call.
 */
package app.di2

import app.settings3.AppSettingsRepository

object AppSettingsModule {
    fun provideAppSettingsStore(appSettingsRepository: AppSettingsRepository): KeyCellClickHandler {
        return KeyCellClickHandler(appSettingsRepository)
    }
}
