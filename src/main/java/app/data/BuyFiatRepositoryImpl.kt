/*
 * Fetches fiat on-ramp quotes and provider lists from the payments API, and keeps fiat currency
 * metadata in a local DAO that is refreshed from the API when stale. Each quote call starts a new
 * session id, which defaultToken then exposes. The enabled-provider list is read once and reused
 * for both quotes and token lists. Metadata reads check staleness first, so any needed refresh
 * runs before the DAO lookup, and the refresh time is persisted in shared preferences.
 */
package app.data

import android.content.SharedPreferences
import app.di2.LocaleSource
import app.preferences.LongPreference
import data.dao.FiatMetadataDao
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Provider
import onramp.settings.EnabledProviderSetting
import remote.api.PaymentsApi

internal class BuyFiatRepositoryImpl(
    private val api: PaymentsApi,
    private val fiatCredentials: LocaleSource,
    private val metadataRemote: FiatMetadataDao,
    private val providersToggle: Provider<EnabledProviderSetting>,
    preferences: SharedPreferences,
) : SwapRepository {

    /**
     * Defaults to 0, so on first run the elapsed time equals the current epoch time and metadata
     * counts as stale.
     */
    private val metadataTimestamp = LongPreference(preferences, "fiat_meta", 0)
    private var fiatMetadataUpdateTimestamp by metadataTimestamp

    /**
     * Resolved from the provider on first use only, so later changes to the setting are not seen
     * by this instance.
     */
    private val tokens by lazy { providersToggle.get().enabledProviders }
    private var sessionId = ""

    /**
     * Empty until the first getQuote call, then the id sent with the most recent quote.
     */
    override val defaultToken: String get() = sessionId

    override suspend fun getQuote(
        usdAmount: Double,
        tokenCode: String,
        destinationAddress: String,
        chainId: Int,
        fiatCode: String,
    ): QuoteResult = withContext(Dispatchers.IO) {
        // Overwritten before the request so the same id goes to the API and to later reads of
        // defaultToken.
        sessionId = UUID.randomUUID().toString()
        api.getQuote(
            usdAmount = usdAmount,
            tokenCode = tokenCode,
            destinationAddress = destinationAddress,
            chainId = chainId,
            fiatCode = fiatCode,
            countryCode = fiatCredentials.title,
            regionCode = fiatCredentials.subtitle,
            sessionId = sessionId,
            fiatCurrencies = tokens,
        )
    }

    override suspend fun getTokens(): Result<List<AvailableFiatProvider>?> =
        withContext(Dispatchers.IO) {
            api.getTokens(tokens).response
        }

    override suspend fun getFiatMetadata(fiatCode: String): SellingToken? =
        withContext(Dispatchers.IO) {
            if (isMetadataStale()) {
                refreshFiatsMetadata()
            }
            metadataRemote.getByCode(fiatCode)
        }

    override suspend fun getFiatsMetadata(fiatCodes: Set<String>): Result<List<SellingToken>> =
        withContext(Dispatchers.IO) {
            if (isMetadataStale()) {
                refreshFiatsMetadata()
            }
            metadataRemote.getByCodes(fiatCodes)
        }

    // Stale when the last refresh is more than 24 full hours old, or when no metadata is stored.
    private suspend fun isMetadataStale(): Boolean {
        // If the clock is set backwards, this value is negative and never passes the hour check.
        val elapsed = System.currentTimeMillis() - fiatMetadataUpdateTimestamp
        // toHours truncates, so 24h59m gives 24 and stays fresh while 25h gives 25 and is stale.
        if (TimeUnit.MILLISECONDS.toHours(elapsed) > 24L) {
            return true
        }
        return !metadataRemote.rawQuery()
    }

    private suspend fun refreshFiatsMetadata() {
        val freshMetadata = api.getFiatCurrencies()
        metadataRemote.insertAll(freshMetadata)
        // Set only after the insert returns, so if the API call or the insert throws, the
        // timestamp keeps its old value and the next read retries.
        fiatMetadataUpdateTimestamp = System.currentTimeMillis()
    }
}
