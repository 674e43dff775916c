/*
 * Switches the activity from its splash theme to the theme named by the postSplashScreenTheme
 * attribute, after resolving the splash attributes through one reused TypedValue. Subclasses may
 * override applySplashTheme.
 */
package splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import io.lanrerex.android.R

open class SplashScreenHelper(val activity: Activity) {

    open fun applySplashTheme() {
        val value = TypedValue()
        val theme = activity.theme

        // Splash background
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, value, true)

        // Splash screen icon
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, value, true)) {
            theme.getDrawable(value.resourceId)
        }

        // Splash screen icon size
        theme.resolveAttribute(R.attr.splashScreenIconSize, value, true)

        applyPostSplashTheme(theme, value)
    }

    fun applyPostSplashTheme(theme: Resources.Theme, value: TypedValue) {
        // The switch happens only if the attribute resolves to a nonzero resource id, and
        // otherwise the current theme stays.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            val postSplashScreenTheme = value.resourceId
            if (postSplashScreenTheme != 0) {
                activity.setTheme(postSplashScreenTheme)
            }
        }
    }
}
