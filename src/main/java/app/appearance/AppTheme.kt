package app.appearance

import io.lanrerex.android.R

/**
 * The theme chosen in appearance settings; SYSTEM follows the device's night mode and is resolved
 * to LIGHT or DARK before a style is applied, so its style is only a fallback.
 */
enum class AppTheme(val styleRes: Int) {
    LIGHT(R.style.LanreRex_Theme_Light),
    DARK(R.style.LanreRex_Theme_Dark),
    SYSTEM(R.style.LanreRex_Theme_Light),
}
