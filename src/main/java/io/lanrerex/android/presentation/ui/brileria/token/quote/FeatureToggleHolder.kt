package io.lanrerex.android.presentation.ui.brileria.token.quote

import onramp.settings.EnabledProviderSetting
import javax.inject.Provider

/**
 * Exposes the given toggle provider as the provider of EnabledProviderSetting (null while the toggle
 * is not set), without wrapping it.
 */
class FeatureToggleHolder(toggleProvider: Provider<EnabledProviderSetting?>) {
    val featureToggle: Provider<EnabledProviderSetting?> = toggleProvider
}
