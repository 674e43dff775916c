package io.lanrerex.android.data.tokens.api.model

import kotlinx.serialization.Serializable

/**
 * The market data provider a token's details come from (stored by name in TokenDetails.provider).
 */
@Serializable
enum class TokenDetailsProvider { CoinGecko, CoinMarketCap }
