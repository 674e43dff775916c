package fiat

import app.network.NetworkConfig
import cells.BuyTokenCell
import data.dao.FiatMetadataDao
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.buy.FiatAggregationRate
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onramp.settings.EnabledProviderSetting
import remote.api.PaymentsApi
import token.repo.TokenRepository
import ui.cells.TokenCell

/**
 * The buy list from the payments API: each token the enabled providers sell, as a row made from the app's own
 * token list (a token the app does not list is left out); the row keeps the token's default fiat code. The enabled
 * providers are the fiat on-ramp feature toggle's (none while the toggle is not set).
 */
class PaymentsBuyFiatRepository(
    private val api: PaymentsApi,
    private val tokens: TokenRepository,
    private val fiatMetadata: FiatMetadataDao,
    private val providersToggle: () -> EnabledProviderSetting?,
) : BuyFiatRepository {

    override suspend fun getBuyTokens(): List<BuyTokenCell> = withContext(Dispatchers.IO) {
        val known = tokens.getTokens()
        api.getTokens(providersToggle()?.enabledProviders.orEmpty().map { it.name }).response.mapNotNull { sold ->
            val token = known.firstOrNull { it.chainId == sold.chainId && it.shortName.equals(sold.ticker, ignoreCase = true) }
                ?: return@mapNotNull null
            TokenCell(
                address = token.address,
                chainId = token.chainId,
                name = token.name,
                amounts = TokenCell.Amounts(token.shortName, "", null, null),
                image = TokenImage(token.logoURL, token.address, token.shortName),
                networkImageRes = NetworkConfig.findById(token.chainId)?.networkImageRes,
                customData = sold.defaultFiat,
            )
        }
    }

    /** The stored metadata of the currency, fetched from the payments API when none is stored yet. */
    override suspend fun getFiatMetadata(fiatCode: String): FiatCurrencyMetadataEntity? = withContext(Dispatchers.IO) {
        if (!fiatMetadata.hasAny()) fiatMetadata.insertAll(api.getFiatCurrencies())
        fiatMetadata.getByCode(fiatCode)
    }

    /** A quote of the enabled providers, asked in the device's country and language, under a new request id. */
    override suspend fun getQuote(
        fiatAmount: Double, fiat: String, destCurrencyCode: String, chainId: Int, address: String,
    ): FiatAggregationRate = withContext(Dispatchers.IO) {
        val locale = Locale.getDefault()
        api.getQuote(fiatAmount, fiat, destCurrencyCode, chainId, address, locale.country, locale.language,
            UUID.randomUUID().toString(), providersToggle()?.enabledProviders.orEmpty().map { it.name })
    }

    override suspend fun getFiatsMetadata(fiatCodes: Set<String>): List<FiatCurrencyMetadataEntity> = withContext(Dispatchers.IO) {
        if (!fiatMetadata.hasAny()) fiatMetadata.insertAll(api.getFiatCurrencies())
        fiatMetadata.getByCodes(fiatCodes)
    }
}
