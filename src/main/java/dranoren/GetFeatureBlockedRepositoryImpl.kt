/*
 * Decides whether the user's country is blocked and reports that through four status checks.
 * loadCountryCode takes the code from the bootstrap's initialize, or from its cached config when
 * initialize throws, records the source in analytics, and stores the code. Every check then reads
 * isCountryBlocked, so loadCountryCode should run before the checks for them to use the fresh
 * code.
 */
package dranoren

import android.app.Application
import android.content.SharedPreferences
import app.bootstrap.AppBootstrap
import app.preferences.StringPreference
import app.settings3.AppSettingsRepository
import app.util4.CrashReporter
import app.util4.FeatureFlags
import balance.state.FeatureBlockedRepository
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker

class GetFeatureBlockedRepositoryImpl(
    private val application: Application,
    private val analytics: AnalyticsTracker,
    private val countryCodeProvider: AppBootstrap,
    private val settingsRepository: AppSettingsRepository,
    private val prefs: SharedPreferences,
    encryptedPrefs: SharedPreferences,
) : FeatureBlockedRepository {

    private var countryCode by StringPreference(encryptedPrefs, "blocked_country_code", null, null)
    /**
     * Only this instance remembers the load, so a new instance loads again.
     */
    private var loaded: Boolean = false

    override suspend fun loadCountryCode() {
        if (loaded) {
            return
        }

        val countryCode = try {
            val initCode = countryCodeProvider.initialize(application)
            analytics.track(AnalyticsEvent.CountryCodeDetected(initCode.code, isApi = true))
            initCode
        } catch (t: Throwable) {
            CrashReporter.logThrowable(null, t)
            val cachedCode = countryCodeProvider.getConfig(application)
            cachedCode.code?.let { code ->
                analytics.track(AnalyticsEvent.CountryCodeDetected(code, isCache = true))
            }
            cachedCode
        }

        // If getConfig also throws, loaded stays false and the next call retries.
        loaded = true
        this.countryCode = countryCode.code
    }

    /**
     * isLoading is true exactly when the country counts as blocked.
     */
    override fun isLoading(): Boolean = isCountryBlocked
    override fun isEmpty(): Boolean = !isCountryBlocked
    /**
     * A set user_test_1254_mode preference makes this true whatever the country.
     */
    override fun hasError(): Boolean = prefs.getBoolean("user_test_1254_mode", false) || !isCountryBlocked
    override fun isStale(): Boolean = !isCountryBlocked

    private val isCountryBlocked: Boolean
        get() = if (FeatureFlags.debugFlag || FeatureFlags.releaseFlag) {
            settingsRepository.isTestUsFlag
        } else {
            // The match is case-sensitive: "us" gives true, but "US" and a null code give false.
            countryCode.equals("us", ignoreCase = false)
        }
}
