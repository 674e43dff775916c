package app.tokenlist

import app.data.entity.AlbeRioEntity
import app.data.entity.TokenBalanceEntity
import app.network.NetworkConfig
import chart.points.TokenInfoWithPriceWithTokens
import currency.Currency
import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.tokens.api.model.CustomTokenResponse
import java.math.BigDecimal

/**
 * Builds TokenModels from token rows, balances and prices in the app currency (implemented by
 * tokens.flows.TokenModelMapperImpl).
 */
interface TokenModelMapper {

    /** Null when the token has no entry for the network's chain. */
    fun mapTokenInfo(
        tokenInfoWithPriceWithTokens: TokenInfoWithPriceWithTokens,
        network: NetworkConfig,
        currency: Currency,
    ): TokenModel?

    fun mapTokenEntity(token: TokenEntity, balance: TokenBalanceEntity?, usdPrice: BigDecimal, currency: Currency): TokenModel

    fun mapCustomToken(token: CustomTokenResponse, balance: TokenBalanceEntity?, usdPrice: BigDecimal, currency: Currency): TokenModel

    fun mapTokens(
        tokens: List<TokenEntity>,
        albeRio: List<AlbeRioEntity>,
        balances: List<TokenBalanceEntity>,
        currency: Currency,
    ): ArrayList<TokenModel>
}
