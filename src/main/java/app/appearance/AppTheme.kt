package app.appearance

/**
 * The theme chosen in appearance settings; SYSTEM follows the device's night mode.
 */
enum class AppTheme {
    LIGHT,
    DARK,
    SYSTEM,
}
