/*
 * Fetches feature flags and location data from two remote APIs, stores them in encrypted shared
 * preferences, and serves them back through plain getters. The getters only read preferences, so
 * they return server values only after fetchConfig or fetchLocation has succeeded. Before that,
 * the booleans default to false and the location defaults to null.
 */
package app.settings5

import android.content.SharedPreferences
import app.api.LocationsApi
import app.preferences.BooleanPreference
import app.preferences.StringPreference
import app.preferences.StringSetPreference
import app.settings3.ConfigApi
import app.settings3.ConfigRepository
import io.lanrerex.android.data.settings.api.model.FlagsConfig
import io.lanrerex.android.data.settings.impl.model.SignMessageRequest

internal class ConfigRepositoryImpl(
    encryptedPrefs: SharedPreferences,
    private val configApi: ConfigApi,
    private val locationsApi: LocationsApi,
) : ConfigRepository {

    /**
     * The getter names are changed because each property's default JVM getter would have the same
     * signature as the matching override function below, such as isIPBlockEnabled() or
     * getLocation().
     */
    @get:JvmName("bannedLocationsPref")
    private var bannedLocations by StringSetPreference(encryptedPrefs, "location_banned")
    @get:JvmName("isIPBlockEnabledPref")
    private var isIPBlockEnabled by BooleanPreference(
        encryptedPrefs,
        "location_ip",
        false,
        null,
    )
    @get:JvmName("isSwapAgreementEnabledPref")
    private var isSwapAgreementEnabled by BooleanPreference(
        encryptedPrefs,
        "location_agreement",
        false,
        null,
    )
    @get:JvmName("locationPref")
    private var location by StringPreference(encryptedPrefs, "location", null, null)
    override suspend fun fetchConfig() {
        // The two requests run one after the other. If either throws, the exception propagates and
        // none of the three preferences is written.
        val flags: FlagsConfig = configApi.getFlags()
        val locations = locationsApi.getLocations()

        // A missing "banned" key gives an empty set, not null. Duplicate entries collapse into
        // one.
        bannedLocations = locations["banned"]?.toSet().orEmpty()
        isSwapAgreementEnabled = flags.usAlertEnabled
        isIPBlockEnabled = flags.usAlertIPCheck
    }

    override suspend fun fetchLocation() {
        // Any failure stores null, so a failed fetch overwrites the previously saved country.
        location = runCatching {
            val locationMap = locationsApi.getLocation()
            locationMap["country"]
        }.getOrNull()
    }

    override fun isIPBlockEnabled() = isIPBlockEnabled

    override fun isSwapAgreementEnabled() = isSwapAgreementEnabled

    override fun getLocation() = location

    override fun getBannedLocations() = bannedLocations

    override suspend fun signMessage(address: String, signature: String) {
        locationsApi.signMessage(SignMessageRequest(address, signature))
    }
}
