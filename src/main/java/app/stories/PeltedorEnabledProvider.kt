/*
 * Exposes the toggle's isEnabled as a no-argument function, giving false when the provider yields
 * no toggle.
 */
package app.stories

import javax.inject.Provider
import onramp.settings.FeatureToggle
import toggle.StorylyToggle

class PeltedorEnabledProvider(peltedorToggle: StorylyToggle) : () -> Boolean {
    val provider: Provider<FeatureToggle?> = peltedorToggle

    override fun invoke(): Boolean {
        return provider.get()?.isEnabled ?: false
    }
}
