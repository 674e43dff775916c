package app.settings4

/** The swap slippage mode under the name the swap settings store it by: automatic or the user's custom value. */
typealias Slippage = GasSettingsMode
