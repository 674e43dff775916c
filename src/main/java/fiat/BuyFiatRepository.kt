package fiat

import cells.BuyTokenCell
import io.lanrerex.android.data.model.buy.FiatAggregationRate
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity

/** What the fiat providers sell (the buy list), their quotes (the buy screen) and the fiat currencies they take. */
interface BuyFiatRepository {
    suspend fun getBuyTokens(): List<BuyTokenCell>

    suspend fun getFiatMetadata(fiatCode: String): FiatCurrencyMetadataEntity?

    /** Each enabled provider's offer for [fiatAmount] of [fiat] in [destCurrencyCode] paid to [address]. */
    suspend fun getQuote(fiatAmount: Double, fiat: String, destCurrencyCode: String, chainId: Int, address: String): FiatAggregationRate

    /** The stored metadata of these currencies (fetched when none is stored yet). */
    suspend fun getFiatsMetadata(fiatCodes: Set<String>): List<FiatCurrencyMetadataEntity>
}
