package onramp.settings

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The Baanx card toggle: the card page it opens and whether the banner shows its button (null
 * without a payload url).
 */
class LedgerState(
    key: FeatureToggleKey,
    isEnabled: Boolean,
    val baanxData: BaanxData?,
) : FeatureToggle(key, isEnabled)

/**
 * Parses the Baanx card payload {"url": ..., "isBannerButtonActive": ...}.
 */
class LedgerStateToggleFactory : FeatureToggle.FeatureToggleFactory<BaanxData>() {
    override fun parse(key: FeatureToggle.FeatureToggleKey, enabled: Boolean, payload: JsonObject?, json: Json): FeatureToggle {
        val url = payload?.get("url")?.jsonPrimitive?.contentOrNull
        val isBannerButtonActive = payload?.get("isBannerButtonActive")?.jsonPrimitive?.booleanOrNull ?: false
        return LedgerState(key, enabled, url?.let { BaanxData(it, isBannerButtonActive) })
    }
}
