/*
 * Adapts a toggle provider into a function that calls the provider on each invoke.
 */
package app.data

import javax.inject.Provider
import onramp.settings.AppReviewToggle

class ToggleSupplier(private val provider: Provider<AppReviewToggle?>): () -> AppReviewToggle? {
    override fun invoke(): AppReviewToggle? {
        return provider.get()
    }
}
