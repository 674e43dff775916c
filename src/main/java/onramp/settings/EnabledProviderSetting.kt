package onramp.settings

/**
 * The fiat on-ramp providers toggle: the providers it enables, in configuration order.
 */
class EnabledProviderSetting(
    key: FeatureToggleKey,
    isEnabled: Boolean,
    val value: Set<EnabledProvider>,
) : FeatureToggle(key, isEnabled) {
    val enabledProviders: Set<EnabledProvider> get() = value
}
