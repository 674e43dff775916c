package app.data

import kotlinx.coroutines.flow.StateFlow
import onramp.settings.FeatureToggle

/**
 * Feature toggles: their values by key, the stored toggle configuration and each toggle by key.
 */
interface FeatureToggleStore {
    val toggleValues: StateFlow<Map<String, String>>

    suspend fun saveJson(config: String)

    fun getToggle(toggleKey: FeatureToggle.FeatureToggleKey): FeatureToggle?
}
