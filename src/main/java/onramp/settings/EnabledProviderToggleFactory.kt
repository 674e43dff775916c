/*
 * Builds the fiat on-ramp provider setting from a feature toggle's JSON payload. The "enabled"
 * string array gives the provider names, and an optional "promoting" object maps a name to its
 * message.
 */
package onramp.settings

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import onramp.settings.FeatureToggle.FeatureToggleFactory
import onramp.settings.FeatureToggle.FeatureToggleKey
import kotlinx.serialization.json.Json

class EnabledProviderToggleFactory : FeatureToggleFactory<Set<EnabledProvider>>() {

    override fun parse(
        key: FeatureToggleKey,
        enabled: Boolean,
        payload: JsonObject?,
        json: Json
    ): FeatureToggle {
        // A null payload, or an "enabled" entry that is absent or not an array, throws.
        val enabledArray = payload?.get("enabled") as? JsonArray
            ?: throw IllegalArgumentException(
                "Poorly formatted ${key.key}: ${payload?.toString()}"
            )
        // Duplicate names collapse while first-seen order stays, so ["a","b","a"] yields a then b.
        val enabledSet = LinkedHashSet<String>()
        enabledArray.forEach {
            val primitive = it.jsonPrimitive
            if (!primitive.isString) {
                throw IllegalArgumentException("${key.key}#enabled items should be strings")
            }
            enabledSet.add(primitive.content)
        }
        val promotingMap = payload?.get("promoting") as? JsonObject

        val enabledProviders = mutableSetOf<EnabledProvider>()
        enabledSet.forEach {
            // An absent, non-primitive or non-string entry, such as 5 or null, leaves the message
            // null.
            val promoting = promotingMap?.get(it) as? JsonPrimitive
            enabledProviders.add(
                EnabledProvider(
                    name = it,
                    promotingMessage = if (promoting == null || !promoting.isString) null else promoting.content
                )
            )
        }

        // The returned key is fixed, and the passed key only feeds the error messages.
        return EnabledProviderSetting(
            key = FeatureToggleKey.FIAT_ON_RAMP_PROVIDERS,
            isEnabled = enabled,
            value = enabledProviders
        )
    }

}
