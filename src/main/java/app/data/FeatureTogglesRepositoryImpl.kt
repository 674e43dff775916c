/*
 * Holds parsed feature toggles in memory, built from rows stored in a toggle DAO and from JSON
 * configs passed to saveJson. On construction, a background job loads every stored row through
 * applyToggle. applyToggle matches the row's name to a FeatureToggleKey and its factory, then
 * parses the payload into a FeatureToggle. saveJson waits for that job, decodes the config, writes
 * the rows in one transaction and then applies them, so the in-memory map follows the database.
 * getToggle only reads the map and does not wait for loading.
 */
package app.data

import app.log2.AppLogger
import app.util4.CoroutineScopes
import app.util4.CrashReporter
import data.dao.FeatureToggleDao
import feature.FeatureToggleEntity
import io.lanrerex.android.data.remote.response.TogglesConfig
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import onramp.settings.ActivityHistoryFeatureToggleFactory
import onramp.settings.BuyFiatV2FeatureToggleFactory
import onramp.settings.EnableInAppReviewToggleFactory
import onramp.settings.EnabledProviderToggleFactory
import onramp.settings.FeatureToggle
import onramp.settings.FeatureToggle.FeatureToggleFactory
import onramp.settings.FeatureToggle.FeatureToggleKey
import onramp.settings.FiatPaymentKeyV3FeatureToggleFactory
import onramp.settings.LedgerStateToggleFactory
import onramp.settings.NftFeatureToggleFactory
import onramp.settings.SmsReceiverFeatureToggleFactory
import onramp.settings.WalletConnectFeatureToggleFactory

internal class FeatureTogglesRepositoryImpl(
    private val json: Json,
    private val remoteToggles: FeatureToggleDao,
) : FeatureToggleStore {
    /**
     * A concurrent map, because the load job and saveJson callers write to it while getToggle may
     * read from other threads.
     */
    private val togglesFlowByKey = ConcurrentHashMap<FeatureToggleKey, FeatureToggle>()

    /**
     * The when over every key has no else branch, so each FeatureToggleKey gets a factory. Entries
     * are keyed by toggleName to match the names on stored rows.
     */
    private val togglesParseFactories =
        FeatureToggleKey.entries.associate { key ->
            val factory: FeatureToggleFactory<*> = when (key) {
                FeatureToggleKey.WALLET_CONNECT -> WalletConnectFeatureToggleFactory()
                FeatureToggleKey.FIAT_PAYMENT_KEY_V3 -> FiatPaymentKeyV3FeatureToggleFactory()
                FeatureToggleKey.BUY_FIAT_V2 -> BuyFiatV2FeatureToggleFactory()
                FeatureToggleKey.ACTIVITY_HISTORY -> ActivityHistoryFeatureToggleFactory()
                FeatureToggleKey.IN_APP_REVIEW -> EnableInAppReviewToggleFactory()
                FeatureToggleKey.SMS_RECEIVER -> SmsReceiverFeatureToggleFactory()
                FeatureToggleKey.NFT_TOGGLE -> NftFeatureToggleFactory()
                FeatureToggleKey.FIAT_ON_RAMP_PROVIDERS -> EnabledProviderToggleFactory()
                FeatureToggleKey.BAANX_CARD -> LedgerStateToggleFactory()
            }
            key.toggleName to factory
        }

    private val _toggleValues = MutableStateFlow(emptyMap<String, String>())
    override val toggleValues: StateFlow<Map<String, String>>
        get() = _toggleValues

    // Started last so the maps above are ready when stored toggles are applied.
    private val initJob = CoroutineScopes.appScope.async {
        remoteToggles.getAll().forEach(::applyToggle)
    }

    override suspend fun saveJson(config: String) {
        if (!initJob.isCompleted) initJob.join()
        // Malformed config text is logged, and then nothing is written or applied.
        val privacyOptionsDto = try { json.decodeFromString(TogglesConfig.serializer(), config) } catch (e: Exception) {
            AppLogger.logException(e); null } ?: return
        putTogglesConfigToDb(privacyOptionsDto)
    }

    override fun getToggle(toggleKey: FeatureToggleKey): FeatureToggle? {
        // Returns null before the load job has applied that key, or when no valid toggle for it
        // was ever parsed.
        return togglesFlowByKey[toggleKey]
    }

    private fun applyToggle(toggle: FeatureToggleEntity) {
        // Rows whose name matches no key have no factory and are ignored here.
        val factory = togglesParseFactories[toggle.name] ?: return
        val key = FeatureToggleKey.entries.firstOrNull { it.toggleName == toggle.name } ?: return

        // A missing or empty payload, or one that is not a JSON object, becomes null; invalid JSON
        // text is logged and the toggle is skipped, leaving the previous one for that key in place.
        val payload = try {
            toggle.variant?.payload?.value
                ?.takeIf { it.isNotEmpty() }
                ?.let(json::parseToJsonElement) as? JsonObject
        } catch (ex: Exception) {
            CrashReporter.logException(ex); return }

        val parsed = try {
            factory.parse(key, toggle.enabled, payload, json)
        } catch (ex: Exception) {
            CrashReporter.logException(ex); null }
        // A factory may return null or throw; in either case the earlier toggle for this key stays
        // in the map.
        if (parsed != null) {
            togglesFlowByKey[parsed.key] = parsed
        }
    }

    private suspend fun putTogglesConfigToDb(config: TogglesConfig) {
        val entities = config.toggles.map { FeatureToggleEntity(it.name, it.enabled, it.variant) }
        // Rows are stored before they are applied, so a failed insert leaves the in-memory toggles
        // unchanged.
        remoteToggles.insertAllInTransaction(entities.toTypedArray())
        entities.forEach(::applyToggle)
    }
}
