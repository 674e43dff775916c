package onramp.settings

/**
 * A fiat on-ramp provider enabled by the feature toggle, with its optional promoting message.
 */
data class EnabledProvider(val name: String, val promotingMessage: String?)
