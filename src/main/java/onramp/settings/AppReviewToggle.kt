package onramp.settings

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The in-app review toggle; config says when a review may be requested (null without a payload).
 */
class AppReviewToggle(
    key: FeatureToggleKey,
    isEnabled: Boolean,
    val config: Config?,
) : FeatureToggle(key, isEnabled) {

    @Serializable
    class Config(
        val installOffsetDays: Long,
        val launchThreshold: Long,
        val requestOffsetDays: Long,
        val dismissed: Boolean = false,
    )
}

/**
 * Parses the in-app review payload; a payload that is not a valid config throws, so the previous
 * toggle stays in place.
 */
class EnableInAppReviewToggleFactory : FeatureToggle.FeatureToggleFactory<AppReviewToggle.Config>() {
    override fun parse(key: FeatureToggle.FeatureToggleKey, enabled: Boolean, payload: JsonObject?, json: Json): FeatureToggle =
        AppReviewToggle(key, enabled, payload?.let { json.decodeFromJsonElement(AppReviewToggle.Config.serializer(), it) })
}
