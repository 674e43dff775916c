/*
 * Creates the theme manager from a context and the appearance settings repository, constructing a
 * new one each call.
 */
package app.di2

import android.content.Context
import app.events.AppThemeManager
import app.settings3.AppearanceSettingsRepository

object AppearanceModule {
    fun provideAppearanceSettings(
        context: Context,
        appearanceSettingsRepository: AppearanceSettingsRepository,
    ): AppThemeManager {
        return AppThemeManager(context, appearanceSettingsRepository)
    }
}
