/*
 * Keeps the static ThemeTinter in step with the saved appearance setting. Construction seeds the
 * tinter's current theme from the stored setting and clears its wrapper. observe saves a user's
 * choice and applies it to the given activity with override. attach reapplies the stored theme
 * without override, and emits on events when a SYSTEM setting resolves differently from the
 * tinter's current theme. resolveTheme turns SYSTEM into LIGHT or DARK from the context's
 * night-mode bits.
 */
package app.events

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import app.appearance.AppTheme
import app.settings3.AppearanceSettingsRepository
import app.theme2.ThemeTinter
import kotlinx.coroutines.flow.MutableSharedFlow

class AppThemeManager(
    context: Context,
    private val appearanceSettingsRepository: AppearanceSettingsRepository,
) : EventSource {
    /**
     * The one-slot buffer lets tryEmit succeed without suspending. With no subscribers, an emitted
     * theme is simply dropped.
     */
    private val themeFlow = MutableSharedFlow<AppTheme>(extraBufferCapacity = 1)
    override val events = themeFlow

    init {
        val latestTheme = resolveTheme(context, appearanceSettingsRepository.observeTheme().value)
        ThemeTinter.currentTheme = latestTheme
        ThemeTinter.themeWrapper = null
    }

    override fun observe(theme: AppTheme, owner: FragmentActivity) {
        appearanceSettingsRepository.saveTheme(theme)

        val resolvedTheme = resolveTheme(
            context = owner,
            theme = theme,
        )
        ThemeTinter.applyTheme(resolvedTheme, owner, override = true)
    }

    override fun attach(activity: Activity) {
        val resolvedTheme = resolveTheme(
            context = activity,
            theme = appearanceSettingsRepository.observeTheme().value,
        )
        // Only a system-driven theme can change behind the app's back
        if (appearanceSettingsRepository.observeTheme().value == AppTheme.SYSTEM && ThemeTinter.currentTheme != resolvedTheme) {
            // Example: the setting is SYSTEM, the tinter holds LIGHT, and the device enters night
            // mode, so the theme resolves to DARK and DARK is emitted.
            themeFlow.tryEmit(resolvedTheme)
        }

        ThemeTinter.applyTheme(resolvedTheme, activity, override = false)
    }

    private companion object {
        fun resolveTheme(
            context: Context,
            theme: AppTheme,
        ): AppTheme = when (theme) {
            AppTheme.SYSTEM -> {
                val shouldBeDark =
                    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                if (shouldBeDark) AppTheme.DARK else AppTheme.LIGHT
            }

            else -> theme
        }
    }
}
