package io.lanrerex.android.presentation.ui.brileria.token.quote

import inject.InstanceProvider
import onramp.settings.EnabledProviderSetting
import javax.inject.Provider

/**
 * Exposes the given toggle provider as an InstanceProvider of EnabledProviderSetting, without
 * wrapping it.
 */
class FeatureToggleHolder(toggleProvider: Provider) {
    val featureToggle: InstanceProvider<EnabledProviderSetting> = toggleProvider
}
