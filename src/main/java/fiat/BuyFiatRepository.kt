package fiat

import cells.BuyTokenCell
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity

/** What the fiat providers sell (the buy list) and the fiat currencies they take. */
interface BuyFiatRepository {
    suspend fun getBuyTokens(): List<BuyTokenCell>

    suspend fun getFiatMetadata(fiatCode: String): FiatCurrencyMetadataEntity?
}
