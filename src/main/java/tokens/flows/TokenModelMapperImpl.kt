/*
 * Converts token entities, price-info bundles, custom token responses and balance rows into
 * TokenModel objects. mapTokenInfo and mapTokens find the matching price and balance, then
 * delegate to mapTokenEntity. mapCustomToken repeats the same asset-building steps, with defaults
 * for missing decimals and chainId. A missing or unparsable price becomes zero, and a missing or
 * unparsable balance gives a null asset model.
 */
package tokens.flows

import app.common.ext.MathPrecision
import app.common.ext.isZero
import app.common.ext.parseDecimalScaled
import app.data.entity.TokenBalanceEntity
import app.data.entity.AlbeRioEntity
import app.network.EthereumNetwork
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.tokenlist.TokenModelMapper
import chart.points.TokenInfoWithPriceWithTokens
import currency.Currency
import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.entities.token.AssetModel
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.data.tokens.api.model.CustomTokenResponse
import io.lanrerex.android.data.tokens.api.model.TagPredicate
import io.lanrerex.android.data.tokens.api.model.TagValueExtractor
import java.math.BigDecimal

class TokenModelMapperImpl : TokenModelMapper {

    override fun mapTokenInfo(
        tokenInfoWithPriceWithTokens: TokenInfoWithPriceWithTokens,
        network: NetworkConfig,
        currency: Currency,
    ): TokenModel? {
        val balance = tokenInfoWithPriceWithTokens.token
        val tokenInfos = tokenInfoWithPriceWithTokens.prices
        // Takes the first price-info entry whose token is on the network's chain. If the list is
        // null or every entry is on another chain, the method returns null.
        val tokenInfo = tokenInfos?.find { it.token?.chainId == network.chainId }
        val token = tokenInfo?.token ?: return null
        // The price used is the first one for the same chain. A missing or non-numeric price
        // string falls back to ZERO, so the token still maps.
        val price = tokenInfo.prices
            ?.find { it.chainID == network.chainId }
            ?.price
            ?.toBigDecimalOrNull()
            ?: BigDecimal.ZERO
        return mapTokenEntity(
            token = token,
            balance = balance,
            usdPrice = price,
            currency = currency,
        )
    }

    override fun mapTokenEntity(
        token: TokenEntity,
        balance: TokenBalanceEntity?,
        usdPrice: BigDecimal,
        currency: Currency,
    ): TokenModel {
        // The asset model is built only when a balance row exists and both balance and allowance
        // parse with the token's decimals. If either parse returns null, assetModel is null, the
        // same as having no balance.
        val assetModel = balance?.let {
            val amount = balance.balance.parseDecimalScaled(token.decimals)
            val allowance = balance.allowance.parseDecimalScaled(token.decimals)
            amount?.let {
                allowance?.let {
                    // For example, an amount of 2.5 at a price of 4 gives 10. That product fills
                    // both the native-token and app-currency balance fields.
                    val usdBalance = amount * usdPrice
                    AssetModel(
                        walletAddress = balance.walletAddress,
                        assetBalance = amount,
                        assetBalanceInNativeToken = usdBalance,
                        assetBalanceInAppCurrency = amount * usdPrice,
                        assetAllowance = allowance,
                        formattedBalance = NumberFormatter.formatWithSuffix(amount, MathPrecision.MIDDLE),
                        formattedBalanceInNativeToken = NumberFormatter.formatWithSuffix(amount, MathPrecision.MIDDLE, suffix = token.shortName),
                        formattedBalanceInAppCurrency = NumberFormatter.formatAbbreviated(usdBalance, MathPrecision.MIDDLE, prefix = currency.symbol),
                    )
                }
            }
        }

        // The arguments are positional, so their order must match the TokenModel constructor. The
        // price label uses LOOSE precision with the currency symbol as a prefix.
        return TokenModel(
            token.name,
            token.shortName,
            token.logoURL,
            token.chainId,
            token.address,
            token.decimals,
            usdPrice,
            NumberFormatter.formatAbbreviated(usdPrice, MathPrecision.LOOSE, prefix = currency.symbol),
            TokenModel.TokenType.fromType(token.type),
            token.eip2612,
            assetModel,
            providers = token.providerNames,
            tags = token.tags,
        )
    }

    override fun mapCustomToken(
        token: CustomTokenResponse,
        balance: TokenBalanceEntity?,
        usdPrice: BigDecimal,
        currency: Currency,
    ): TokenModel {
        // A zero price later produces an empty price label instead of a formatted zero.
        val isUsdPriceZero = usdPrice.isZero()
        // When the response has no decimals, 18 is used, both for parsing the balance and for the
        // model.
        val decimals = token.decimals ?: 18
        val assetModel = balance?.let {
            val amount = balance.balance.parseDecimalScaled(decimals)
            val allowance = balance.allowance.parseDecimalScaled(decimals)
            amount?.let {
                allowance?.let {
                    val usdBalance = amount * usdPrice
                    AssetModel(
                        walletAddress = balance.walletAddress,
                        assetBalance = amount,
                        assetBalanceInNativeToken = usdBalance,
                        assetBalanceInAppCurrency = amount * usdPrice,
                        assetAllowance = allowance,
                        formattedBalance = NumberFormatter.formatWithSuffix(amount, MathPrecision.MIDDLE),
                        formattedBalanceInNativeToken = NumberFormatter.formatWithSuffix(amount, MathPrecision.MIDDLE, suffix = token.symbol),
                        formattedBalanceInAppCurrency = NumberFormatter.formatAbbreviated(usdBalance, MathPrecision.MIDDLE, prefix = currency.symbol),
                    )
                }
            }
        }

        // A missing chainId falls back to the Ethereum network's chain. The type is derived from
        // the providers through TokenEntity.sizeCategory, and isTrending is passed positionally.
        // Tags are filtered by TagPredicate and mapped by TagValueExtractor, and null tags become
        // an empty list.
        return TokenModel(
            token.name,
            token.symbol,
            token.logoUri,
            token.chainId ?: EthereumNetwork.instance.chainId,
            token.address,
            decimals,
            usdPrice,
            if (isUsdPriceZero) "" else NumberFormatter.formatAbbreviated(usdPrice, MathPrecision.LOOSE, prefix = currency.symbol),
            TokenModel.TokenType.fromType(TokenEntity.sizeCategory(token.providers)),
            token.eip2612,
            assetModel,
            token.isTrending,
            providers = token.providers,
            tags = token.tags?.asSequence()?.filter(TagPredicate)?.map(TagValueExtractor)?.toList() ?: emptyList(),
        )
    }

    override fun mapTokens(
        tokens: List<TokenEntity>,
        albeRio: List<AlbeRioEntity>,
        balances: List<TokenBalanceEntity>,
        currency: Currency
    ): ArrayList<TokenModel> {
        // Both lookups are keyed by chain id followed by token address.
        val balanceMap = buildMap(balances.count() * 2) {
            // Keys join the chain id and address with no separator, so chain 1 with address "0xab"
            // gives "10xab". If two rows share a key, the later one overwrites the earlier.
            balances.forEach {
                put("${it.chainID}${it.tokenAddress}", it)
            }
        }
        val priceMap = buildMap(albeRio.count() * 2) {
            albeRio.forEach {
                // An unparsable price is stored as null and is turned into ZERO when the token is
                // mapped.
                put("${it.chainID}${it.tokenAddress}", it.price.toBigDecimalOrNull())
            }
        }

        // The result keeps the input token order and holds exactly one model per token. Tokens
        // with no matching balance get a null asset model.
        return tokens.mapTo(ArrayList(tokens.count())) { token ->
            val key = "${token.chainId}${token.address}"
            mapTokenEntity(
                token = token,
                balance = balanceMap[key],
                usdPrice = priceMap[key] ?: BigDecimal.ZERO,
                currency = currency,
            )
        }
    }
}
