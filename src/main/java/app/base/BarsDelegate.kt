package app.base

import android.content.res.Configuration
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

/**
 * Sets the icon colours of the status and navigation bars for [fragment]'s screen: dark icons
 * ("light bars") on the light theme unless [isInvertedForDefaultBarsTheme] flips them.
 */
class BarsDelegate(private val fragment: Fragment) {

    var isInvertedForDefaultBarsTheme: Boolean = false
        set(value) {
            field = value
            setLightBars(isLightTheme() != value)
        }

    fun setLightBars(light: Boolean) {
        val activity = fragment.activity ?: return
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = light
            isAppearanceLightNavigationBars = light
        }
    }

    private fun isLightTheme(): Boolean =
        fragment.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}
