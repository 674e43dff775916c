package app.settings4

/**
 * Whether a setting (the gas fee, the swap slippage) follows the app's automatic value or one the
 * user entered. The slippage options list one item per entry, its id the ordinal.
 */
enum class GasSettingsMode {
    AUTO,
    CUSTOM;

    companion object
}
